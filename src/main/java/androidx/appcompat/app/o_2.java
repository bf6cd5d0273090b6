package androidx.appcompat.app;

import app.auth.AuthErrorCode;
import app.auth.AuthException;
import app.net.ErrorCodes;
import app.net.RequestData;
import app.net.RequestHandler;
import app.net.RequestResult;

/**
 * A request of the signed-in user: runs the wrapped request and turns the backend's two answers
 * about the user's authentication token into AuthException, so AuthRequestTask can report them.
 */
public final class o_2 implements RequestHandler {
    public final RequestHandler request;

    public o_2(RequestHandler request) {
        this.request = request;
    }

    @Override
    public final RequestResult execute(RequestData data) {
        RequestResult result = request.execute(data);
        if (ErrorCodes.sessionErrorCode.equals(result.code)) {
            throw AuthException.create(null, AuthErrorCode.INVALID_AUTH_TOKEN, result.message);
        }
        if (ErrorCodes.accountErrorCode.equals(result.code)) {
            throw AuthException.create(null, AuthErrorCode.AUTH_TOKEN_NOT_PROVIDED, result.message);
        }
        return result;
    }
}
