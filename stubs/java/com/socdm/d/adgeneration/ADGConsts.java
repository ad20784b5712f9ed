package com.socdm.d.adgeneration;

/** Stand-in for ADG's constants; the stand-ins report no errors. */
public class ADGConsts {

    /**
     * With no constants, an ADGErrorCode here can only be null, unlike ADG's enum, which names its
     * error cases.
     */
    public enum ADGErrorCode {
    }
}
