package org.intellij.lang.annotations;

@Deprecated
public final class JdkConstants {
  private JdkConstants() {
    throw new AssertionError("JdkConstants should not be instantiated");
  }

  public @interface E1iz3FXGCfY_2 {
  }

  public @interface ih_2 {
  }

  public @interface taWMgNiPP0FMwM_2 {
  }

  public @interface bdw22UKGoI0Mq_g_2 {
  }

  public @interface VHpCB6dBX5C1I_2 {
  }

  public @interface M2NNkGSL3_2 {
  }

  public @interface m1xKhy52N8Xj_2 {
  }

  public @interface NSVWYO0hTDPXVhfBe3_2 {
  }

  public @interface pk7hA4WoZ668CJRRpS_2 {
  }

  public @interface BqRMScn6o_3 {
  }

  public @interface AkGS_cGFoUK3owbK8_2 {
  }

  public @interface jJXICGhc_2 {
  }

  public @interface mEVNH_LRt4V_2 {
  }

  public @interface kE3hmPqEh9hZvURqE {
  }

  public @interface a5ytFBpdzLuINu_2 {
  }

  public @interface spzRhwTkzy9KUoyF7C2r_2 {
  }

  public @interface XCDEWNvYVPZbl {
  }
}
