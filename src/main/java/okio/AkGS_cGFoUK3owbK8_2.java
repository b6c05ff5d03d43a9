package okio;

public final class AkGS_cGFoUK3owbK8_2 {
}
