// Stand-in for the BOS platform's ApiMapping annotation.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiMapping {
    String value();
}
