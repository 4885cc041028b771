/*
 * Uploads Assets.avatarBytes to the given URL as one multipart/form-data POST, with the session
 * name and password sent as request headers. The reply body is read into a string. A reply longer
 * than five characters counts as success: the reply and bytes go to CardNames.saveAvatar,
 * AvatarTextureUpdater is posted to rebuild the textures, and the success message goes out through
 * the dialog's game. A shorter reply sends the failure message, and so does any exception.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class AvatarUploader implements Runnable
{
    final ProfilePanel dialog;
    private final String url;
    
    AvatarUploader(final ProfilePanel dialog, final String url) {
		super();
        this.dialog = dialog;
        this.url = url;
    }
    
    @Override
	public final void run() {
    	try {
			final String end = "\r\n";
			final String twoHyphens = "--";
			// The same boundary opens the single part and, with twoHyphens on both sides, closes
			// the body, so all three writes must use this one value.
			final String boundary = "*****";
			final URL uploadUrl = new URL(url);
	        final HttpURLConnection httpsConn = (HttpURLConnection) uploadUrl.openConnection();
	        httpsConn.setDoInput(true);
	        httpsConn.setDoOutput(true);
	        httpsConn.setUseCaches(false);
	        httpsConn.setRequestMethod("POST");
	        httpsConn.setRequestProperty("Connection", "Keep-Alive");
	        httpsConn.setRequestProperty("Charset", "UTF-8");
	        httpsConn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
	        httpsConn.setRequestProperty("username", Assets.session.getName()); 
	        httpsConn.setRequestProperty("pwd", Assets.session.getPassword()); 
	        final DataOutputStream dos = new DataOutputStream(httpsConn.getOutputStream());
	        dos.writeBytes(twoHyphens + boundary + end); 
	        dos.writeBytes("Content-Disposition: form-data; name=\"avatar\";filename=\"avatar.png\"" + end);
	        dos.writeBytes(end);
	        final InputStream is = new ByteArrayInputStream(Assets.avatarBytes);
	        int count;
	        
	        // Copies in 1024-byte chunks and writes only count bytes, because the last read may
	        // fill less than the buffer.
	        final byte[] buffer = new byte[1024];
	        while ((count = is.read(buffer)) != -1) 
	        {
	            // 写入到输出流
	            dos.write(buffer, 0, count);
	        }
	        
			dos.writeBytes(end); 
			dos.writeBytes(twoHyphens + boundary + twoHyphens + end); 
			is.close();
			
			dos.flush(); 
			 
			InputStream responseStream = httpsConn.getInputStream(); 
			int ch; 
			final StringBuffer response=new StringBuffer(); 
			while( ( ch = responseStream.read() ) != -1 ){ 
			  response.append((char)ch); 
			} 
			// Only the reply's length is checked. A three-character reply counts as failure, and
			// any reply of six or more characters is passed whole to saveAvatar.
			if(response.toString().length() > 5){
				CardNames.saveAvatar(response.toString(), Assets.avatarBytes, Assets.avatarBytes.length);
				// Textures are OpenGL objects, so the texture work is handed to the render thread
				// instead of being done on this one.
				Gdx.app.postRunnable(new AvatarTextureUpdater(this));
				dialog.game.sendMessage("上传头像成功");
			}else
				dialog.game.sendMessage("上传头像失败");
		   dos.close();
		} catch (final Exception e) {
			dialog.game.sendMessage("上传头像失败");
		}
	}
}
