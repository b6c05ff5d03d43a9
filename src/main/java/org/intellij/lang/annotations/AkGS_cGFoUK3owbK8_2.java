package org.intellij.lang.annotations;

class AkGS_cGFoUK3owbK8_2 {
  @Language("RegExp")
  private static final String BqRMScn6o = "";

  @Language("RegExp")
  private static final String NSVWYO0hTDPXVhfBe3 = "";

  @Language("RegExp")
  private static final String VHpCB6dBX5C1I = "";

  @Language("RegExp")
  static final String XCDEWNvYVPZbl = "";

  @Language("RegExp")
  private static final String a5ytFBpdzLuINu = "";

  @Language("RegExp")
  private static final String mEVNH_LRt4V = "";

  @Language("RegExp")
  private static final String spzRhwTkzy9KUoyF7C2r = "";
}
