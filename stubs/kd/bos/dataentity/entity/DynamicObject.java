// Stand-in for the BOS platform's DynamicObject: a record read by field name.
package kd.bos.dataentity.entity;

import com.alibaba.fastjson.JSONObject;

public class DynamicObject extends JSONObject {

    public DynamicObject(JSONObject fields) {
        super(fields);
    }
}
