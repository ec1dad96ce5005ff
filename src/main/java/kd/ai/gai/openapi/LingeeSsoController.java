/*
 * Exposes a POST endpoint that trades a one-time SSO code plus tenant id for the matching ERP
 * user's identity. validateCode checks the body, asks LingeeSsoService for the user id behind the
 * code, and then has buildUserInfo assemble the reply. Missing input yields 400, and a code the
 * service rejects yields 401.
 */
package kd.ai.gai.openapi;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import kd.ai.gai.core.service.lingee.LingeeSsoService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.StringUtils;

/**
 * 灵基 ERP-SSO 回调接口
 * <p>
 * 校验一次性 code，验证成功后返回该用户的身份信息。
 * </p>
 * <pre>
 * POST /lingee/sso/validate
 * Body: { "code": "...", "tenantId": "..." }
 * </pre>
 */
@ApiController(value = "gai-lingee-sso", desc = "灵基 ERP-SSO 回调接口")
@ApiMapping("/lingee/sso")
public class LingeeSsoController implements Serializable {

    private static final Log LOG = LogFactory.getLog(LingeeSsoController.class);

    /**
     * code 校验接口
     * <p>验证一次性 code，code 无效或过期时返回错误码 401。</p>
     *
     * @param param 包含 code 和 tenantId 的 JSON 对象
     * @return 校验结果，包含用户基本信息
     */
    @ApiPostMapping("/validate")
    public CustomApiResult<JSONObject> validateCode(
            @ApiParam("校验参数") JSONObject param) {

        // A null body is rejected here, before the getString calls below would throw a
        // NullPointerException.
        if (param == null) {
            return CustomApiResult.fail("400", "请求参数不能为空");
        }

        String code = param.getString("code");
        String tenantId = param.getString("tenantId");

        // An absent key and an empty string both count as missing, so {"code":"","tenantId":"t1"}
        // returns 400.
        if (StringUtils.isEmpty(code) || StringUtils.isEmpty(tenantId)) {
            LOG.warn("[LingeeSso] validate 缺少必要参数 code 或 tenantId");
            return CustomApiResult.fail("400", "缺少必要参数 code 或 tenantId");
        }

        // A null id is the only sign of rejection; any non-null id is treated as a successful
        // login.
        Long userId = LingeeSsoService.validateAndConsumeCode(tenantId, code);
        if (userId == null) {
            // Only the tenant id is logged, never the code itself.
            LOG.warn("[LingeeSso] code 无效或已过期，tenantId={}", tenantId);
            return CustomApiResult.fail("401", "code 无效或已过期");
        }

        // 构建用户信息
        JSONObject userInfo = buildUserInfo(userId, tenantId);
        LOG.info("[LingeeSso] code 校验成功，userId={}, tenantId={}", userId, tenantId);
        return CustomApiResult.success(userInfo);
    }

    /** 从 BOS 查询用户信息，组装返回数据 */
    private JSONObject buildUserInfo(long userId, String tenantId) {
        JSONObject result = new JSONObject();
        // The numeric id is sent as a string, so 123 becomes "123".
        result.put("erpUserId", String.valueOf(userId));
        result.put("erpTenantId", tenantId);
        result.put("erpType", "XK");
        try {
            DynamicObject userDo = UserServiceHelper.getUserInfoByID(
                    userId, "name,loginid");
            // With no user record, trueName and username are left out, but the reply still
            // succeeds.
            if (userDo != null) {
                result.put("trueName", userDo.getString("name"));
                result.put("username", userDo.getString("loginid"));
            }
        } catch (Exception e) {
            // 用户信息查询失败不影响 SSO 主流程，仅记录日志
            LOG.warn("[LingeeSso] 加载用户信息失败，userId={}, error={}", userId, e.getMessage());
        }
        // The three base fields are always present, even when the lookup threw.
        return result;
    }
}
