// Stand-in for the BOS platform's ApiPostMapping annotation.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiPostMapping {
    String value();
}
