/*
 * Renders a game-menu page on the Lucee runtime. If session.USERID is missing, it includes
 * f_timeout.cfm and writes nothing else. Otherwise it first settles client.SCREEN from url.RES2,
 * form.RES2 or a default of 0, then writes HTML whose inline scripts link to chat, game, logout
 * and wiki entries. Visible text comes from evaluating application variables whose names end in
 * the us() XW value, and most links carry url.B1 and url.B2 forward, encoded. The constructor
 * fills the keys array that call indexes, so keys must be set before call runs.
 */
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * Page class with no functions or threads of its own; all request work happens in call, and the
 * other overrides return empty or pass-through results.
 */
public final class p_login2_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[]{};
   /**
    * Interned scope keys, by index: 0 RES2, 1 HTTP_USER_AGENT, 2 SCREEN, 3 TEMPRE, 4 XW, 5 B1, 6
    * B2, 7 IDIR, 8 RANURL. Reordering this array silently changes which variable every get and set
    * in call touches.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public p_login2_cfm$cf(PageSource pageSource) {
      // Keys are built first because nothing else in the constructor needs them, but call
      // dereferences this.keys at once and would fail on null if this were dropped.
      this.initKeys();
      // An empty UDF table matches udfCall and udfDefaultValue, which never select a function by
      // index.
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   /**
    * This getter and the four below return fixed constants the runtime reads as page metadata;
    * call does not use them.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230333635L;
   }

   public final long getSourceLength() {
      return 10653L;
   }

   public final long getCompileTime() {
      return 1586422130176L;
   }

   public final int getHash() {
      return 961129466;
   }

   /**
    * Returns null in every path; its result is the text written to pageContext, in document order.
    */
   public final Object call(PageContext pageContext) throws Throwable {
      // ParameterExists yields a boolean, and comparing it to "NO" equal to 0 means the variable
      // is absent. So a request without session.USERID gets only the timeout include.
      if (Operator.compare(ParameterExists.call(pageContext, "session.USERID"), "NO") == 0) {
         pageContext.write("\r\n\t");
         pageContext.doInclude("f_timeout.cfm", false);
         pageContext.write("\r\n");
      } else {
         pageContext.write("\r\n");
         if (1 != 0) {
            // This branch runs on the second visit, after the script written near the end of call
            // has reloaded the page with res2 set to the browser's screen width.
            if (ParameterExists.call(pageContext, "url.RES2")) {
               // Both tests must hold: url.RES2 of at least 1024, and a user agent containing
               // Firefox or MSIE. For example, res2=1280 with a Firefox agent takes this branch,
               // while res2=1280 with any other agent falls to the else and stores 0.
               if (Operator.compare(pageContext.urlScope().get(this.keys[0]), 1024.0D) >= 0 && (Operator.ct(pageContext.cgiScope().get(this.keys[1]), "Firefox") || Operator.ct(pageContext.cgiScope().get(this.keys[1]), "MSIE"))) {
                  // client.SCREEN is stored as the number 1024 and TEMPRE as the string "1024".
                  // The later tests at 152 and 195 compare TEMPRE numerically, so both forms work.
                  pageContext.clientScope().set(this.keys[2], Caster.toDouble(1024.0D));
                  pageContext.us().set(this.keys[3], "1024");
               } else {
                  pageContext.clientScope().set(this.keys[2], ConstantsDouble._0);
                  pageContext.us().set(this.keys[3], "0");
               }
            }

            // A posted RES2 is copied as is, without the 1024 clamp. It overrides the URL result
            // when both are present, and can leave values such as 800 for the check near the end.
            if (ParameterExists.call(pageContext, "form.RES2")) {
               pageContext.clientScope().set(this.keys[2], pageContext.formScope().get(this.keys[0]));
            }

            // Gives client.SCREEN a value of 0 when no step above set it, so the comparison before
            // the warning box never reads an absent variable.
            if (Operator.compare(ParameterExists.call(pageContext, "client.SCREEN"), "NO") == 0) {
               pageContext.clientScope().set(this.keys[2], ConstantsDouble._0);
            }
         }

         pageContext.write("\r\n\r\n");
         // outputStart and outputEnd bracket the whole menu. The finally block closes the bracket
         // even if evaluating a language variable throws partway through.
         pageContext.outputStart();

         try {
            // Writes the opengame script. In a window named "game" it replaces the top document.
            // In any other window it opens a fixed-size popup named "game" with res2=1024,
            // followed by the B1 and B2 parameters written below.
            pageContext.write("\r\n<script>\r\nfunction opengame(url)\r\n{\r\nif(self.name==\"game\") document.write(\"<body onload=top.document.location='\"+url+\"'><br><br><a href='\"+url+\"'>");
            // Each text lookup builds an expression from a prefix and the us() XW value and
            // evaluates it. If XW were "1", this would read application.langd924_1, so a missing
            // variable for that suffix fails the page.
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd924_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("</a></body><\"+unescape('%53%63%72%69%70%74%3e')+\"top.document.location='\"+url+\"';</\"+unescape('%53%63%72%69%70%74%3e'));\r\n\r\nelse\r\nwindow.open(url+'&res2=1024");
            // URLEncoder.encode turns a space into + and & into %26. A b1 value of "a&b" is
            // written as "a%26b" and stays one parameter.
            if (ParameterExists.call(pageContext, "url.B1")) {
               pageContext.write("&b1=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
            }

            if (ParameterExists.call(pageContext, "url.B2")) {
               pageContext.write("&b2=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
            }

            pageContext.write("','game','top=0,left=0,width=1000,height=700,scrollbars=0,resizable=0,status=1,toolbar=0,directories=0,menubar=0');\r\n}\r\n</script>\r\n\r\n<br><br>\r\n<br><div class=\"ptitle\">Game Menu</div>&nbsp;<br>\r\n\r\n");
            // With no url.RES2 yet, this block writes a link that reloads this page, p=login2,
            // with res2 set to screen.width in the browser, plus B1 and B2. Following that link
            // leads to the size branch at 63.
            if (Operator.compare(ParameterExists.call(pageContext, "url.RES2"), "NO") == 0) {
               pageContext.write("\r\n<table class=tranbox cellpadding=4 id=\"n_299\" onmouseover=\"NLcso('n_299');\" onmouseout=\"NLcso2('n_299');\"><Tr class=tranbox2><td>\r\n<script language=\"JavaScript\">\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;\r\ndocument.write(' &nbsp;<a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=login2");
               if (ParameterExists.call(pageContext, "url.B1")) {
                  pageContext.write("&b1=");
                  pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
               }

               if (ParameterExists.call(pageContext, "url.B2")) {
                  pageContext.write("&b2=");
                  pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
               }

               // The string literal is closed here so the browser's EXw width is concatenated in
               // client-side. The server knows nothing about the width until the link is followed.
               pageContext.write("&res2='+EXw+'><img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("b_ar.gif> ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1929_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write(" <img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("b_al.gif></a><br>');\r\n</script>\r\n</td></tr></table>\r\n<img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("sp_.gif height=5><br>\r\n\r\n");
            }

            // The chat tile points to fr.cfm with res2=0 and ochat=1. A random r parameter is
            // generated in the browser, so each click gets a distinct URL.
            pageContext.write("\r\n\r\n<table style=\"text-align: center; margin: auto;\"><tr valign=top><td>\r\n\r\n<script>document.write('<table height=140 width=310 class=tranbox cellpadding=4 id=n_301 onmouseover=NLcso(\"n_301\"); onmouseout=NLcso2(\"n_301\"); onclick=document.location=\"fr.cfm?r' + Math.round(Math.random() * 1000000) + '&res2=0&ochat=1");
            // RANURL goes through encodeQueryPart rather than URLEncoder, so any & = % + it
            // contains stay literal. A value of "&x=1" therefore adds its own parameter after
            // ochat=1.
            pageContext.write(encodeQueryPart(Caster.toString(pageContext.urlScope().get(this.keys[8]))));
            if (ParameterExists.call(pageContext, "url.B1")) {
               pageContext.write("&b1=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
            }

            if (ParameterExists.call(pageContext, "url.B2")) {
               pageContext.write("&b2=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
            }

            pageContext.write("\";><Tr class=tranbox2><td><table cellspacing=0 cellpadding=5 width=100% height=120><tr valign=top><td><a href=fr.cfm?r' + Math.round(Math.random() * 1000000) + '&res2=0&ochat=1");
            pageContext.write(encodeQueryPart(Caster.toString(pageContext.urlScope().get(this.keys[8]))));
            if (ParameterExists.call(pageContext, "url.B1")) {
               pageContext.write("&b1=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
            }

            if (ParameterExists.call(pageContext, "url.B2")) {
               pageContext.write("&b2=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
            }

            pageContext.write("><font style=\"font-size: 16px;\" color=yellow><img src=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            pageContext.write("b_ary.gif> ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd929_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write(" </font> ");
            // The badge on the chat tile shows only when TEMPRE exists and equals 0, which happens
            // on a request whose url.RES2 took the else branch at 64.
            if (ParameterExists.call(pageContext, "TEMPRE") && Operator.compare(pageContext.us().get(this.keys[3]), 0.0D) == 0) {
               pageContext.write("<font color=black class=fs style=\"background-image: url(");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("blink.gif);\"> &nbsp; ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1930_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write(" &nbsp; </font>");
            }

            pageContext.write("<br><font style=\"font-size: 11px;\" color=silver>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd934_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("</td></tr></table></td></tr></table><img src=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            // The logout tile links to i.cfm with p=logout and carries neither B1 nor B2.
            pageContext.write("sp_.gif height=5><br><table width=310 class=tranbox cellpadding=4 id=n_303 onmouseover=NLcso(\"n_303\"); onmouseout=NLcso2(\"n_303\"); onclick=document.location=\"i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=logout\";><Tr class=tranbox2><td><table cellspacing=0 cellpadding=5 width=100%><tr><td><a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&p=logout><font style=\"font-size: 12px;\" color=#9f9f00>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1931_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("</font><br><font style=\"font-size: 10px;\" color=gray>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd943_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            // The game tile routes through opengame, so whether it opens a popup is decided by the
            // browser window name, not by the server.
            pageContext.write("</td></tr></table></td></tr></table>');</script>\r\n\r\n\r\n\r\n\r\n</td><td>&nbsp;</td><td>\r\n\r\n<script>document.write('<table height=140 width=310 class=tranbox cellpadding=4 id=n_300 onmouseover=NLcso(\"n_300\"); onmouseout=NLcso2(\"n_300\"); onclick=opengame(\"fr.cfm?r' + Math.round(Math.random() * 1000000) + '&");
            if (ParameterExists.call(pageContext, "url.B1")) {
               pageContext.write("&b1=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
            }

            if (ParameterExists.call(pageContext, "url.B2")) {
               pageContext.write("&b2=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
            }

            pageContext.write("\");><Tr><td class=tranbox2><table cellspacing=0 cellpadding=5 width=100%><tr><td><a href=javascript:opengame(\"fr.cfm?r' + Math.round(Math.random() * 1000000) + '&");
            if (ParameterExists.call(pageContext, "url.B1")) {
               pageContext.write("&b1=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[5])), "UTF-8"));
            }

            if (ParameterExists.call(pageContext, "url.B2")) {
               pageContext.write("&b2=");
               pageContext.write(URLEncoder.encode(Caster.toString(pageContext.urlScope().get(this.keys[6])), "UTF-8"));
            }

            pageContext.write("\");><font style=\"font-size: 16px;\" color=yellow><img src=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            pageContext.write("b_ary.gif> ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd944_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("</font> ");
            // This is the same badge as on the chat tile, but its test is TEMPRE of at least 1024.
            // On a given request the badge therefore appears on at most one of the two tiles.
            if (ParameterExists.call(pageContext, "TEMPRE") && Operator.compare(pageContext.us().get(this.keys[3]), 1024.0D) >= 0) {
               pageContext.write("<font color=black class=fs style=\"background-image: url(");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("blink.gif);\"> &nbsp; ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1930_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write(" &nbsp; </font>");
            }

            pageContext.write("<br><font style=\"font-size: 11px;\" color=silver>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd945_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("<br><font style=\"font-size: 9px;\" color=silver><br>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd949_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write(" </td></tr></table></td></tr></table>');</script>\r\n\r\n\r\n<img src=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            // The wiki tile's address is fixed and opens in a new window. It does not use B1, B2
            // or any screen value.
            pageContext.write("sp_.gif height=5><br>\r\n\r\n<table width=310 class=tranbox cellpadding=4 id=\"n_304\" onmouseover=\"NLcso('n_304');\" onmouseout=\"NLcso2('n_304');\"onclick=\"window.open('/wiki/?/v/Unification_Wars');\"><Tr><td class=tranbox2>\r\n<table cellspacing=0 cellpadding=5 style=\"margin:auto;\" width=100%><tr><td><a href=/wiki/?/v/Unification_Wars target=_blank>\r\n<font style=\"font-size: 12px;\" color=#9f9f00> ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1932_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("</font><br>\r\n<font style=\"font-size: 10px;\" color=gray> ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd950_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
            pageContext.write("\r\n</td></tr></table>\r\n</td></tr></table>\r\n\r\n</td></tr></table>\r\n<img src=");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
            pageContext.write("sp_.gif height=5><br>\r\n<font class=black> &nbsp;  &nbsp; </font>\r\n<br><br>\r\n");
            // The notice box shows only when client.SCREEN is exactly 800 or 1024. The step at 77
            // guarantees a value, and a posted form.RES2 is the only shown source that can produce
            // 800.
            if (Operator.compare(pageContext.clientScope().get(this.keys[2]), 800.0D) == 0 || Operator.compare(pageContext.clientScope().get(this.keys[2]), 1024.0D) == 0) {
               pageContext.write("\r\n<img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("sp_.gif height=5><br>\r\n<font class=black> &nbsp; <font class=fs color=red> ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1934_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write("</font> &nbsp; </font>\r\n<table class=tranbox width=400 cellpadding=5><tr class=tranbox2><td><font color=silver><font style=\"font-size: 14px;\" color=yellow> ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd951_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               // These lines sit inside noscript, so a browser shows them only when scripting is
               // off. The box heading above them shows in every case.
               pageContext.write("</font>\r\n<noscript>\r\n<br><br>\r\n");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd952_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write("<br>\r\n<img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("b_ar.gif> ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd953_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write("<br>\r\n<a href=http://www.mozilla.org target=_blank><img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[7])));
               pageContext.write("b_ar.gif> ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd954_" + Caster.toString(pageContext.us().get(this.keys[4]))})));
               pageContext.write("<br>\r\n</noscript>\r\n</td></tr></table>\r\n");
            }

            pageContext.write("\r\n");
         } finally {
            // Runs even when a lookup above throws, so every outputStart is matched by an
            // outputEnd.
            pageContext.outputEnd();
         }

         pageContext.write("\r\n");
      }

      pageContext.write("\r\n");
      return null;
   }

   /**
    * The page defines no functions, so any index returns null.
    */
   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * Empty because the page starts no threads.
    */
   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   /**
    * Hands back the caller's default unchanged, as no function here declares its own argument
    * defaults.
    */
   public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Percent-encodes a string byte by byte in UTF-8 but leaves & = % + as they are, so a value
    * that is already a query fragment keeps its structure. For example, "a b" becomes "a%20b", and
    * an empty string returns an empty string.
    */
   private static String encodeQueryPart(String value) {
      StringBuilder sb = new StringBuilder();
      for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
         // Java bytes are signed, so masking with 0xFF turns a byte such as 0xC3 (-61) into 195
         // before the range tests and shifts.
         int c = b & 0xFF;
         // Letters, digits and the eight listed characters pass through. Any other byte, including
         // every byte of a multi-byte character, is escaped.
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~&=%+".indexOf(c) >= 0) {
            sb.append((char)c);
         } else {
            // Writes two uppercase hex digits from the high and low nibble. The byte 0xC3 gives c
            // >> 4 = 12 and c & 15 = 3, which is written as "%C3".
            sb.append('%');
            sb.append(Character.toUpperCase(Character.forDigit(c >> 4, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
         }
      }
      return sb.toString();
   }

   /**
    * The array order here fixes the meaning of every keys[n] used in call.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("RES2"), KeyImpl.intern("HTTP_USER_AGENT"), KeyImpl.intern("SCREEN"), KeyImpl.intern("TEMPRE"), KeyImpl.intern("XW"), KeyImpl.intern("B1"), KeyImpl.intern("B2"), KeyImpl.intern("IDIR"), KeyImpl.intern("RANURL")};
   }
}
