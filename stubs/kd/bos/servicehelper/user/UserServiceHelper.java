// Stand-in for the BOS platform's UserServiceHelper: users kept in memory.
package kd.bos.servicehelper.user;

import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;

public class UserServiceHelper {

    public static final JSONObject USERS = new JSONObject();

    public static DynamicObject getUserInfoByID(long userId, String fields) {
        JSONObject user = USERS.getJSONObject(String.valueOf(userId));
        return user == null ? null : new DynamicObject(user);
    }
}
