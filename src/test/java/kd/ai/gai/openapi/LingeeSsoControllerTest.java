// Calls the controller as the platform does, with the real service.
package kd.ai.gai.openapi;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import kd.bos.cache.DistributeCache;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.servicehelper.user.UserServiceHelper;

import org.junit.Test;

public class LingeeSsoControllerTest {

    /**
     * fastjson accepts the single-quoted keys used below.
     */
    private static CustomApiResult<?> validate(String body) {
        return new LingeeSsoController().validateCode(JSON.parseObject(body));
    }

    @Test
    public void tradesCodeOnceForUserIdentity() {
        UserServiceHelper.USERS.put("1001", JSON.parseObject("{name:'张三',loginid:'zhangsan'}"));
        // The key follows the service's gai:lingee:sso:<tenant>:<code> layout, so the controller
        // can find this code.
        DistributeCache.put("gai:lingee:sso:t1:c1", "1001");
        assertEquals(JSON.parseObject("{erpUserId:'1001',erpTenantId:'t1',erpType:'XK',trueName:'张三',"
                + "username:'zhangsan'}"), validate("{code:'c1',tenantId:'t1'}").data);
        // The first call removed the cache entry, so the same code now yields 401.
        assertEquals("401", validate("{code:'c1',tenantId:'t1'}").errorCode);
    }

    @Test
    public void rejectsMissingInputAndOtherTenantsCode() {
        // Both a null body and an empty code are rejected with 400.
        assertEquals("400", validate(null).errorCode);
        assertEquals("400", validate("{code:'',tenantId:'t1'}").errorCode);
        DistributeCache.put("gai:lingee:sso:t1:c2", "1002");
        // Under tenant t2 the key is gai:lingee:sso:t2:c2, which does not exist, so the call fails
        // with 401 and leaves t1's entry in place for the next check.
        assertEquals("401", validate("{code:'c2',tenantId:'t2'}").errorCode);
        // User 1002 is never added to USERS, so the reply carries only the id, tenant and type
        // fields, without trueName or username.
        assertEquals(JSON.parseObject("{erpUserId:'1002',erpTenantId:'t1',erpType:'XK'}"),
                validate("{code:'c2',tenantId:'t1'}").data);
    }
}
