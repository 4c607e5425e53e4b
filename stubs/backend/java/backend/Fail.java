package backend;

/**
 * A refused request: becomes the envelope {"result": result, "data": message, "resultset": null} with HTTP 200
 * ("0" = error, "-1" = needs customer service), as the app's result mapping expects.
 */
final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final String result;

    Fail(String message) {
        this("0", message);
    }

    private Fail(String result, String message) {
        super(message);
        this.result = result;
    }

    /** The "-1" answer: the app shows the message and points the user to customer service. */
    static Fail customerService(String message) {
        return new Fail("-1", message);
    }
}
