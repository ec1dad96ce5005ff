// Stand-in for the BOS platform's ApiParam annotation.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiParam {
    String value();
}
