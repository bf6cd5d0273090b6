package androidx.appcompat.app;

import android.content.Context;

import app.auth.AuthErrorCode;
import app.auth.AuthException;
import app.net.ErrorCodes;
import app.net.RequestData;
import app.net.RequestHandler;
import app.net.RequestResult;

/**
 * A request of the signed-in user: runs the wrapped request and turns the backend's two answers
 * about the user's authentication token into AuthException, so AuthRequestTask can report them.
 * Made with a context instead, it holds the context the app-update component is made for
 * (AppUpdater).
 */
public final class o_2 implements RequestHandler {
    public final RequestHandler request;
    public final Context context;

    public o_2(RequestHandler request) {
        this.request = request;
        this.context = null;
    }

    public o_2(Context context) {
        this.request = null;
        this.context = context;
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
