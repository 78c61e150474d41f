/*
 * Checks two app-wide rules: how JsonConvert turns server replies into LzyResponse objects, and
 * how startActivity sends a logged-out user to LoginActivity. Requests go through OkGo with a
 * JsonCallback subclass that only keeps the converted body, and post blocks in waitFor until that
 * body arrives.
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.callback.JsonCallback;
import com.renralix.huoxun.model.JuheBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.ProjectDetailBean;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.ui.user.MsgCenter;
import com.renralix.huoxun.ui.user.MsgCenterList;

import java.util.List;

import org.junit.Test;

/** The rules: JsonConvert's replies and BaseActivity.startActivity's login gate. */
public class RulesTest extends AppTest {

    /** A request's callback as the app writes one; it keeps the converted reply. */
    static class Got<T> extends JsonCallback<T> {
        /**
         * Stays null until onSuccess runs; post polls it, so a request that never succeeds leaves
         * the wait unsatisfied.
         */
        T body;

        @Override
        public void onSuccess(Response<T> response) {
            body = response.body();
        }
    }

    private static <T> T post(String url, String id, Got<T> got) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Each call site passes an anonymous subclass ending in {}, which fixes T in the class's
        // generic signature.
        OkGo.<T>post(url).params(params).execute(got);
        waitFor(() -> got.body != null);
        return got.body;
    }

    @Test
    public void jsonConvertReplies() {
        LzyResponse<List<JuheBean>> ok = post(HttpUrl.url_juhe, "", new Got<LzyResponse<List<JuheBean>>>() {});
        assertEquals(200, ok.code);
        assertEquals(server.data.getAsJsonArray("juhe").size(), ok.data.size());
        assertEquals(server.data.getAsJsonArray("juhe").get(0).getAsJsonObject().get("url").getAsString(), ok.data.get(0).getUrl());
        // Unknown id 999 yields code 404 with the server's message and null data; an endpoint
        // replying without data gives null on Void.
        LzyResponse<ProjectDetailBean> no = post(HttpUrl.url_project_detail, "999", new Got<LzyResponse<ProjectDetailBean>>() {});
        assertEquals(404, no.code);
        assertEquals("项目不存在", no.message);
        assertNull(no.data);
        LzyResponse<Void> none = post(HttpUrl.url_common_version, "", new Got<LzyResponse<Void>>() {});
        assertEquals(200, none.code);
        assertEquals("成功", none.message);
        assertNull(none.data);
    }

    @Test
    public void loginGate() {
        // While logged out, the ll_gg tap opens LoginActivity; after login, ll_tx opens
        // MsgCenterList with intentType 0.
        MsgCenter m = open(MsgCenter.class);
        click(m, R.id.ll_gg);
        assertEquals(LoginActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        login("13800000001", "123456");
        assertTrue(App.hasLogin);
        click(m, R.id.ll_tx);
        Intent next = nextStarted(m);
        assertEquals(MsgCenterList.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(MsgCenterList.intentType, -1));
    }
}
