/*
 * Checks two pieces of request handling directly, without the screens: how buildJson quotes values
 * and adds the session's access token, and which toast the register callback shows for answers
 * that hold no code, are not JSON, or are missing.
 */
package com.ixrotor;

import static org.junit.Assert.assertEquals;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Vector;

public class RequestRulesTest extends AppTestBase {

    @Test
    public void requestJsonQuotesValuesAndCarriesTheAccessToken() throws Exception {
        Vector<NameValuePair> pairs = new Vector<>();
        // Quotes and a backslash must survive quoting and come back unchanged after parsing.
        pairs.add(new NameValuePair("subject", "\"سلام\" a\\b"));
        JSONObject json = new JSONObject(AppUtils.buildJson(pairs));
        assertEquals("\"سلام\" a\\b", json.getString("subject"));
        // No token has been set yet, so the access_token member is still present and holds an
        // empty string.
        assertEquals("", json.getString("access_token"));

        // The token lives in the session singleton; stopServer's logout resets it so other tests
        // start without one.
        SessionManager.getInstance().setAccessToken("t1");
        assertEquals("t1", new JSONObject(AppUtils.buildJson(new Vector())).getString("access_token"));
    }

    @Test
    public void registerAnswersThatAreNoNumberOrNoJsonShowTheirMessages() {
        // The callback is built on a bare form, without the login dialog.
        RegisterActivity register = org.robolectric.Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterResponseCallback callback = new RegisterResponseCallback(new RegisterClickListener(register));

        // JSON without a numeric code shows messages[9]; HTML that fails to parse shows the
        // processing error; a null body shows the connection notice.
        callback.onResponse("{\"msg\":\"x\"}", null);
        waitForToast(register.messages[9]);
        callback.onResponse("<html>", null);
        waitForToast("بروز خطا در پردازش داده ها");
        callback.onResponse(null, null);
        waitForToast("اتصال به اینترنت را بررسی کنید");
    }
}
