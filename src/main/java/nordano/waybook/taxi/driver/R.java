package nordano.waybook.taxi.driver;

public final class R {
}
