// The start: runs the stand-in servers and the game (or the activity named by -Dstart.activity) on the
// device stand-in, under Robolectric outside a test run, and carries out commands read from stdin
// or from the file named as the first argument, one a line:
//   screen | tap X Y | drag X1 Y1 X2 Y2 | back | type TEXT | press NAME | wait N | quit
// As a phone keeps an app's data, the app's shared preferences stay in target/phone from one start
// to the next (a start without that folder begins fresh).
package stubs.device;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.commands", args[0]);
        }
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandIns.startAll();
        Path kept = Files.createDirectories(Paths.get("target", "phone")).toAbsolutePath();
        Path prefs = RuntimeEnvironment.getApplication().getDataDir().toPath().resolve("shared_prefs");
        Files.createDirectories(prefs.getParent());
        Files.deleteIfExists(prefs);
        Files.createSymbolicLink(prefs, kept);
        Device device = Device.start(System.getProperty("start.activity", "in.dalvino.ssz.game.MainActivity"));
        String file = System.getProperty("start.commands");
        BufferedReader in = file != null ? Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 2);
            String argument = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                case "screen":
                    System.out.print(device.screen());
                    break;
                case "tap":
                    String[] xy = argument.split("\\s+");
                    device.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                    break;
                case "drag":
                    String[] ends = argument.split("\\s+");
                    device.drag(Integer.parseInt(ends[0]), Integer.parseInt(ends[1]),
                            Integer.parseInt(ends[2]), Integer.parseInt(ends[3]));
                    break;
                case "back":
                    device.back();
                    break;
                case "type":
                    device.type(argument);
                    break;
                case "press":
                    device.press(argument);
                    break;
                case "wait":
                    device.frames(Integer.parseInt(argument));
                    break;
                case "quit":
                    return;
                default:
                    System.out.println("commands: screen, tap X Y, drag X1 Y1 X2 Y2, back, type TEXT, press NAME, wait N, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace();
            }
            System.out.flush();
        }
    }
}
