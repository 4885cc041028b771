package in.dalvino.teppanyaki;

public final class R {
}
