// Stand-in for the BOS platform's ApiController annotation.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiController {
    String value();

    String desc();
}
