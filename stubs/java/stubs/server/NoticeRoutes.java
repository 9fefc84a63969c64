// Part of the server stand-in (stubs.server.ServerStub): the user's notices (the notice tab).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.ServerStub.Call;
import stubs.server.ServerStub.Shape;

/**
 * The logged-in user's notices: listed newest first by page (deleted ones left out), marked read or
 * deleted record by record, or all marked read.
 */
final class NoticeRoutes {
    static final int READ = 2;
    static final int DELETED = 3;

    private NoticeRoutes() {
    }

    static void register(ServerStub server) {
        server.route("/api/user/qryPushInfoList", Shape.WRAPPED, NoticeRoutes::page);
        server.route("/api/user/dealPushInfo", Shape.WRAPPED, NoticeRoutes::deal);
        server.route("/api/user/readAllsysNoticPushInfo", Shape.WRAPPED, NoticeRoutes::readAll);
    }

    private static Map<String, Object> page(Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        int page = Math.max(1, call.integer("currentPage", 1));
        int size = Math.max(1, call.integer("pageSize", 20));
        List<JsonObject> shown = new ArrayList<>();
        synchronized (user.notices) {
            for (int i = user.notices.size() - 1; i >= 0; i--) {
                if (user.notices.get(i).get("state").getAsInt() != DELETED) {
                    shown.add(user.notices.get(i));
                }
            }
        }
        int from = Math.min((page - 1) * size, shown.size());
        int to = Math.min(from + size, shown.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("currentPage", page);
        answer.put("existNextPage", to < shown.size());
        answer.put("dataList", new ArrayList<>(shown.subList(from, to)));
        return answer;
    }

    /** Sets the state of each listed record (by recId) to operType: 2 read, 3 deleted. */
    private static Object deal(Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        int state = call.integer("operType", READ);
        JsonElement list = call.body.get("pushInfoList");
        if (list != null && list.isJsonArray()) {
            synchronized (user.notices) {
                for (JsonElement item : list.getAsJsonArray()) {
                    int recId = item.getAsJsonObject().get("recId").getAsInt();
                    for (JsonObject notice : user.notices) {
                        if (notice.get("recId").getAsInt() == recId) {
                            notice.addProperty("state", state);
                        }
                    }
                }
            }
        }
        return null;
    }

    private static Object readAll(Call call) throws ServerStub.ApiError {
        State.User user = call.user();
        synchronized (user.notices) {
            for (JsonObject notice : user.notices) {
                if (notice.get("state").getAsInt() != DELETED) {
                    notice.addProperty("state", READ);
                }
            }
        }
        return null;
    }
}
