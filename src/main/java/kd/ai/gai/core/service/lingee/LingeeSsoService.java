// Trades a one-time SSO code, left in the distributed cache, for its ERP user id, once.
package kd.ai.gai.core.service.lingee;

import kd.bos.cache.DistributeCache;

/** 灵基 ERP-SSO 服务 */
public class LingeeSsoService {

    /** 校验并消费一次性 code，返回其用户 id；无效、已用或过期时返回 null */
    public static Long validateAndConsumeCode(String tenantId, String code) {
        String userId = DistributeCache.remove("gai:lingee:sso:" + tenantId + ":" + code);
        return userId == null ? null : Long.valueOf(userId);
    }
}
