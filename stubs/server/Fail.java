// Part of the stand-in for the product's back end: an answer with a code other than "0".
package server;

/**
 * Thrown by an endpoint to answer with an error code: the app shows the message ("-2" makes it
 * ask for a login). The data, if any, becomes the envelope's data (HttpError.getDetailMessage).
 */
public class Fail extends Exception {
    /** Needs login: no or unknown SESSIONID. */
    public static final String NEED_LOGIN = "-2";
    /** A plain error whose message the app shows. */
    public static final String ERROR = "1";
    /** The phone already has an account (the register SMS code is refused). */
    public static final String REGISTERED = "1000";

    private final String code;
    private final Object data;

    public Fail(String code, String message) {
        this(code, message, null);
    }

    public Fail(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public static Fail needLogin() {
        return new Fail(NEED_LOGIN, "请先登录");
    }

    public String code() {
        return code;
    }

    public Object data() {
        return data;
    }
}
