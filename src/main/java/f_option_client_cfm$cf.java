/*
 * Renders a client-options HTML page for a Lucee request and applies two settings submitted with
 * it. The call method first stops the page unless a variable named IHASRUNFLAG exists. It then
 * shows a notice when client.SCREEN is 0, handles url.cl by switching the client image location
 * and session music state, and handles form.MUSICFLAG by updating the user row through cfquery and
 * copying the value into the client scope. After that it writes the main page, whose texts come
 * from evaluating application variable names suffixed with the unscoped value under keys[0]. The
 * keys array, filled by the constructor, serves every scope lookup, and the two private encoders
 * prepare url.RANURL for embedding in links.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;

/**
 * Holds no request state of its own: everything the page reads or writes goes through the
 * PageContext passed to call, while the keys array stays the same for all requests.
 */
public final class f_option_client_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports;
  /**
   * Interned scope keys, looked up by position only; the index used in call is the position in
   * initKeys, so the two must stay in step.
   */
  private Collection.Key[] keys;

  public f_option_client_cfm$cf(PageSource ps) {
    // initKeys runs first so that keys is ready before any request can reach call; the UDF table
    // is set to zero entries because the page defines no functions.
    initKeys();
    imports = new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    this.setPageSource(ps);
  }

  /**
   * Like the other metadata getters below, returns a literal fixed in the class rather than
   * anything computed from the request.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified() {
    return 1584228938520L;
  }

  public final long getSourceLength() {
    return 13006L;
  }

  public final long getCompileTime() {
    return 1587108912105L;
  }

  public final int getHash() {
    return -848093648;
  }

  public final Object call(final PageContext pc) throws Throwable {
    // the page may only run when included by the frame page
    if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
      // outputStart and outputEnd bracket each output section; the finally keeps them paired even
      // when a write or evaluation throws.
      pc.outputStart();
      try {
        pc.write("Direct access violation");
      } finally {
        pc.outputEnd();
      }
      // The abort tag is taken from the page context's tag pool and handed back in the finally,
      // whether or not the abort exception is thrown.
      Abort cfabort = (Abort) ((PageContextImpl) pc)
          .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_option_client.cfm:1");
      try {
        cfabort.doStartTag();
        // 5 = SKIP_PAGE
        if (cfabort.doEndTag() == Tag.SKIP_PAGE) {
          // Throwing the page-scoped abort ends processing here, so nothing after this block is
          // written for a request without the flag.
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl) pc).reuse(cfabort);
      }
    }
    pc.write("\r\n");
    pc.outputStart();
    try {
      pc.write("<font class=ft>");
      // Builds a variable name and evaluates it; with the keys[0] value "en" this reads
      // application.langc548_en, so a missing value for that suffix makes Evaluate fail.
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc548_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font><br>&nbsp;<br>");
    } finally {
      pc.outputEnd();
    }
    pc.write("\r\n\r\n\r\n");

    // Both tests are needed: ParameterExists guards the client.SCREEN read, and the notice appears
    // only when that value compares equal to 0.
    if (ParameterExists.call(pc, "client.SCREEN")
        && Operator.compare(pc.clientScope().get(keys[1]), 0.0) == 0) {
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langd229_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("</td></tr></table></td></tr></table><br>");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");

    // switch between fast and slow image location via url.cl
    if (ParameterExists.call(pc, "url.CL")) {
      // url.cl is stored as client.DOWNLOADFLAG before the test, so the choice persists for later
      // requests and also drives the link shown further down.
      pc.clientScope().set(keys[2], pc.urlScope().get(keys[3]));
      // Numeric comparison: "1" or 1 takes this branch, while any other value, including "0" or
      // text, takes the else branch.
      if (Operator.compare(pc.clientScope().get(keys[2]), 1.0) == 0) {
        // client.IMAGELOC is set from the application value under S_GC__IMAGEFAST here, and from
        // the one under S_GC__IMAGESLOW in the else branch.
        pc.clientScope().set(keys[4], pc.applicationScope().get(keys[5]));
        if (Operator.compare(Len.call(pc, pc.us().get(keys[6])), 0.0) > 0) {
          pc.sessionScope().set(keys[7], 1.0);
          // DateAdd with "h" and -1 yields one hour before now; a request made at 10:30 stores
          // 09:30 in session.BGMUSICL.
          pc.sessionScope().set(keys[8], DateAdd.call(pc, "h", -1.0, Now.call(pc)));
        }
        WriteOutput.call(pc,
            "<br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>"
            + Caster.toString(Evaluate.call(pc, new Object[] {
                "application.langc1724_" + Caster.toString(pc.us().get(keys[0])) }))
            + "<br><a href=fr.cfm?b1=option_client target=_top>"
            + Caster.toString(Evaluate.call(pc, new Object[] {
                "application.langc550_" + Caster.toString(pc.us().get(keys[0])) }))
            + "</a></td></tr></table></td></tr></table><br>");
      } else {
        pc.clientScope().set(keys[4], pc.applicationScope().get(keys[9]));
        // The session key is removed only when IsDefined finds it; this branch never sets it.
        if (IsDefined.call(pc, Scope.SCOPE_SESSION, keys[10])) {
          StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "bgmusic");
        }
        WriteOutput.call(pc,
            "<br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>"
            + Caster.toString(Evaluate.call(pc, new Object[] {
                "application.langc1725_" + Caster.toString(pc.us().get(keys[0])) }))
            + "<br><a href=fr.cfm?b1=option_client target=_top>"
            + Caster.toString(Evaluate.call(pc, new Object[] {
                "application.langc550_" + Caster.toString(pc.us().get(keys[0])) }))
            + "</a></td></tr></table></td></tr></table><br>");
      }
    }
    pc.write("\r\n");

    if (ParameterExists.call(pc, "form.MUSICFLAG")) {
      pc.write("\r\n\t");
      // non-numeric or blank-containing values fall back to 0
      if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[11])), "NO") == 0
          || Operator.ct(pc.formScope().get(keys[11]), " ")) {
        pc.formScope().set(keys[11], 0.0);
      }
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        // A pooled query tag whose body text becomes the SQL statement; it is returned to the pool
        // in the outer finally.
        Query cfquery = (Query) ((PageContextImpl) pc)
            .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_client.cfm:37");
        try {
          cfquery.hasBody(true);
          // The datasource name is read from the unscoped variable under keys[12].
          cfquery.setDatasource(pc.us().get(keys[12]));
          int startResult = cfquery.doStartTag();
          if (startResult != Tag.SKIP_BODY) {
            // initBody pushes a buffer that collects the body as the SQL text unless the start
            // result is EVAL_BODY_INCLUDE, which is why popBody in the finally uses the same test.
            pc.initBody(cfquery, startResult);
            try {
              // The body is written again for each EVAL_BODY_AGAIN from doAfterBody; both values
              // go in through writePSQ rather than plain write.
              do {
                pc.write("update `user` set musicflag=");
                pc.writePSQ(Caster.toString(pc.formScope().get(keys[11])));
                pc.write(" where id=");
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
              } while (cfquery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable t) {
              // Any failure while building the body is handed to the tag's own doCatch, and
              // doFinally always runs afterwards.
              cfquery.doCatch(t);
            } finally {
              if (startResult != Tag.EVAL_BODY_INCLUDE) {
                pc.popBody();
              }
              cfquery.doFinally();
            }
          }
          // 5 = SKIP_PAGE
          if (cfquery.doEndTag() == Tag.SKIP_PAGE) {
            // As with the abort above, a SKIP_PAGE end result stops the rest of the page.
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
        } finally {
          ((PageContextImpl) pc).reuse(cfquery);
        }
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\t");
      // Copies the normalized form value into client.MUSICFLAG, which later decides which radio
      // button is checked.
      pc.clientScope().set(keys[11], pc.formScope().get(keys[11]));
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("<br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langc549_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("<br><a href=fr.cfm?b1=option_client target=_top>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langc550_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("</a></td></tr></table></td></tr></table><br>");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");

    pc.outputStart();
    try {
      pc.write("\r\n<table class=black>\r\n<tr><Td width=150 height=45 class=pic align=center background=\"\">\r\n\r\n<table width=100% height=100% cellspacing=0 cellpadding=0 background=\"");
      // Image paths join two application values and a suffix; with a prefix of "/img/" and an
      // S_GC_CLIENTVER value of "v2" this gives /img/v21.gif.
      pc.write(Caster.toString(pc.applicationScope().get(keys[9])));
      pc.write(Caster.toString(pc.applicationScope().get(keys[14])));
      pc.write("1.gif\"><tr><td background=\"");
      pc.write(Caster.toString(pc.applicationScope().get(keys[5])));
      pc.write(Caster.toString(pc.applicationScope().get(keys[14])));
      pc.write("1b.gif\"><table width=100% height=100% cellspacing=0 cellpadding=0 background=\"");
      pc.write(Caster.toString(pc.applicationScope().get(keys[5])));
      pc.write(Caster.toString(pc.applicationScope().get(keys[14])));
      pc.write("1.gif\"><tr><td></td></tr></table></td></tr></table>\r\n\r\n\r\n</td><td rowspan=2 class=pic valign=center align=center><table width=100% cellpadding=10><tr><Td><font color=silver>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd230_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</td></tr></table></td></tr>\r\n");

      // client.DOWNLOADFLAG picks the toggle: 0 shows a link carrying cl=1, anything else one
      // carrying cl=0, so each click flips the stored value through the url.CL branch above.
      if (Operator.compare(pc.clientScope().get(keys[2]), 0.0) == 0) {
        pc.write("\r\n<tr><td height=25 style=\"background:#2c375a; border : solid 1px #606060;\" onclick=\"document.location='");
        pc.write(Caster.toString(pc.us().get(keys[15])));
        pc.write("?");
        pc.write(encodeHtmlAttribute(encodeJsString(Caster.toString(pc.urlScope().get(keys[16])))));
        pc.write("f=option_client&cl=1';\" onmouseover=\"style.cursor='hand'\" align=center>\r\n\r\n<table width=100% height=100% cellspacing=0 cellpadding=0 background=\"");
        pc.write(Caster.toString(pc.applicationScope().get(keys[9])));
        pc.write(Caster.toString(pc.applicationScope().get(keys[14])));
        pc.write(".gif\"><tr><td background=\"");
        pc.write(Caster.toString(pc.applicationScope().get(keys[5])));
        pc.write(Caster.toString(pc.applicationScope().get(keys[14])));
        pc.write(".gif\"><a href=");
        pc.write(Caster.toString(pc.us().get(keys[15])));
        pc.write("?");
        // Inside the unquoted href only the HTML layer applies, so the value gets HTML encoding
        // alone. Example: "a=b" becomes "a&#61;b".
        pc.write(encodeHtmlAttribute(Caster.toString(pc.urlScope().get(keys[16]))));
        pc.write("f=option_client&cl=1><img src=");
        pc.write(Caster.toString(pc.us().get(keys[17])));
        pc.write("sp_.gif width=150 height=25></td></tr></table>\r\n\r\n</td></tr>\r\n");
      } else {
        pc.write("\r\n<tr><td height=25 class=pic align=center onclick=\"document.location='");
        pc.write(Caster.toString(pc.us().get(keys[15])));
        pc.write("?");
        // Same two-layer encoding as the first branch, since this onclick has the same quoting.
        pc.write(encodeHtmlAttribute(encodeJsString(Caster.toString(pc.urlScope().get(keys[16])))));
        pc.write("f=option_client&cl=0';\" onmouseover=\"style.cursor='hand'\"> &nbsp; <a href=");
        pc.write(Caster.toString(pc.us().get(keys[15])));
        pc.write("?");
        pc.write(encodeHtmlAttribute(Caster.toString(pc.urlScope().get(keys[16]))));
        pc.write("f=option_client&cl=0><font color=silver>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langc551_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("</a> &nbsp; </td></tr>\r\n");
      }

      // From here on the page writes the fixed help section; each text block again comes from
      // evaluating an application variable with the keys[0] suffix.
      pc.write("\r\n</table>\r\n<br>\r\n<table cellspacing=1 cellpadding=8 border=0 width=400 class=tranbox>\r\n<tr class=tranbox2><td valign=top><font color=silver>\r\n<font class=ft><font class=cy>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc552_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font></font><br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd231_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n<br>\r\n<br>\r\n<br>\r\n<font class=ft><font class=cy>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc553_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font></font><br>\r\n<br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd232_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      // Download file names begin with the application value under SERVER_TYPE, followed by a
      // suffix such as f_exe, f.zip or .rar.
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("f_exe\">Zip - Exe</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc554_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" ");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("f.exe ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc555_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("f.zip\">Zip</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc556_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("f.rar\">Rar</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc556_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n<br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd260_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("_exe\">Zip - Exe</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc554_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" ");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write(".exe in ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc555_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write(".zip\">Zip</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc556_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n- <a href=\"http://www.download-mirror.example/download/");
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write(".rar\">Rar</a> <font class=fsg>( ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc556_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" )</font><br>\r\n<br>\r\n<br>\r\n<br>\r\n<font class=ft><font class=cy>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc557_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" c:\\gc\\");
      // The shown install folder is the literal c:\gc\ followed by the same SERVER_TYPE value and
      // a closing backslash.
      pc.write(Caster.toString(pc.applicationScope().get(keys[18])));
      pc.write("\\</font></font><br>\r\n<font class=fs>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd233_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" <a href=fleet-portal.example/download/powerarchiver_exe>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc558_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</a> ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc559_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" \"Save As\" \"powerarchiver.exe\" ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc560_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write(" WinZipat <a href=\"http://www.winzip.com\" target=\"blank\">Winzip</a> & ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc561_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font><br>\r\n<br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd234_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br><br>\r\nExe ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc562_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n<table><tr><Td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      // Help image paths start with the unscoped value under IDIR; the full-size image is opened
      // in a popup window, while the thumbnail is shown inline.
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_exe1.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_exe1.gif></a>\r\n</td><td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_exe2.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_exe2.gif></a>\r\n</td></tr></table>\r\n<br>\r\nZip ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc562_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n<table><tr><Td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_zip2.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_zip2.gif></a>\r\n</td><td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_zip3.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_zip3.gif></a>\r\n</td></tr></table>\r\n<br>\r\nRar ");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc562_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("<br>\r\n<table><tr><Td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_rar1.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_rar1.gif></a>\r\n</td><td>\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_rar2.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_rar2.gif></a>\r\n</td></tr></table>\r\n\r\n<br><br><br><br>\r\n<font class=ft><font class=cy>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc563_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font></font><br><br>\r\n\r\n<u>Give access to client on</u><br>\r\nIf you are using Mozilla, Firefox or IE 7, you need to give access to<br>the client or it wont work<br>\r\n<a href=help/howto/ie7.htm target=_blank><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("b_ar.gif> Internet Explorer 7.0</a><br>\r\n<a href=help/howto/firefox3.htm target=_blank><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("b_ar.gif> Mozilla & Firefox </a><br>\r\n<br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd235_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("\r\n<br><br>\r\n\r\n\r\n");

      // music player settings only for Firefox on Windows with a known, non-zero screen setting
      if (Operator.ct(pc.cgiScope().get(keys[19]), "Windows")
          && Operator.ct(pc.cgiScope().get(keys[19]), "Firefox")
          && ParameterExists.call(pc, "client.SCREEN")
          && Operator.compare(pc.clientScope().get(keys[1]), 0.0) != 0) {
        pc.write("\r\n<br><br><br><br>\r\n<font class=ft><font class=cy>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langd236_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("</font></font> (");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langc564_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write(")<br><br>\r\n<br><u>Windows Media 9.0</u><br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langd237_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("<br>\r\n<table cellspacing=0 cellpadding=0 background=");
        pc.write(Caster.toString(pc.us().get(keys[17])));
        pc.write("b_musicflag2.gif width=150 height=18><Tr><td>\r\n<OBJECT ID=\"objMediaPlayer\" CLASSID=\"CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95\" STANDBY=\"Loading Windows Media Player components...\" TYPE=\"application/x-oleobject\"><PARAM NAME=\"FileName\" VALUE=\"i/w/s_mouseover.wav\"><EMBED TYPE=\"application/x-mplayer2\" SRC=\"i/w/s_mouseover.wav\" height=50 NAME=\"objMediaPlayer\" currentposition=0></EMBED></OBJECT>\r\n</td></tr><form action=");
        pc.write(Caster.toString(pc.us().get(keys[15])));
        pc.write("?");
        // The form action is an unquoted attribute, so url.RANURL gets HTML encoding only, as in
        // the href above.
        pc.write(encodeHtmlAttribute(Caster.toString(pc.urlScope().get(keys[16]))));
        pc.write("f=option_client method=post name=sfm></table>\r\n<br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langc565_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write("<br>\r\n<input type=radio name=musicflag value=2 class=pic ");
        // Neither radio button is checked when client.MUSICFLAG is neither 2 nor 0.
        if (Operator.compare(pc.clientScope().get(keys[11]), 2.0) == 0) {
          pc.write("checked");
        }
        pc.write("> Windows Media 9.0<br>\r\n<input type=radio name=musicflag value=0 class=pic ");
        if (Operator.compare(pc.clientScope().get(keys[11]), 0.0) == 0) {
          pc.write("checked");
        }
        pc.write("> ");
        if (Operator.ct(pc.cgiScope().get(keys[19]), "Firefox")) {
          pc.write("Apple Quicktime/I-Tunes for Firefox <font class=fsg>(Firefox default)</font>");
        } else {
          pc.write("Others");
        }
        pc.write("<br>\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(keys[17])));
        pc.write("sp_.gif height=2><br>\r\n<input type=submit value=\" ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
            "application.langd463_" + Caster.toString(pc.us().get(keys[0])) })));
        pc.write(" \"  class=pic>\r\n</form>\r\n\r\n");
      }

      pc.write("\r\n\r\n<br><br><br><br>\r\n<font class=ft><font class=cy>");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langc566_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("</font></font><br><br>\r\n\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd239_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("\r\n\r\n<a href=\"#\" onclick=\"window.open('i.cfm?popup=img&src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/c_check1.gif','help','width=624,height=461,toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0');\"><img src=");
      pc.write(Caster.toString(pc.us().get(keys[17])));
      pc.write("h/cs_check1.gif></a><br>\r\n<br>\r\n");
      pc.write(Caster.toString(Evaluate.call(pc, new Object[] {
          "application.langd240_" + Caster.toString(pc.us().get(keys[0])) })));
      pc.write("\r\n\r\n\r\n</td></tr></table>\r\n");
    } finally {
      pc.outputEnd();
    }
    // All output goes through pc.write, so the page returns no value.
    return null;
  }

  /**
   * Keeps ASCII letters, digits, '-', '_' and '.', and writes every other UTF-16 unit as a decimal
   * character reference. The result therefore cannot end an attribute or start a tag, even where
   * the attribute is unquoted. Example: a space becomes &#32; and '"' becomes &#34;. s must not be
   * null.
   */
  private static String encodeHtmlAttribute(String s) {
    // Every character is either copied or replaced, so the builder's capacity is only a first
    // guess and grows for encoded input.
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray()) {
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || c == '-' || c == '_' || c == '.') {
        sb.append(c);
      } else {
        // The reference uses the UTF-16 unit's decimal value, so a character outside the BMP
        // becomes two references, one per surrogate.
        sb.append("&#").append((int) c).append(';');
      }
    }
    return sb.toString();
  }

  private static String encodeJsString(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray()) {
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }

  /**
   * The constructor registers zero UDFs, so these hooks have nothing to dispatch: udfCall returns
   * null, threadCall does nothing and udfDefaultValue passes back the given default.
   */
  public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
    return null;
  }

  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}

  public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Position matters: call uses keys[11] (MUSICFLAG) for the form and client scopes, keys[16]
   * (RANURL) for the link query text and keys[19] for the user-agent header, so inserting or
   * removing an entry shifts every later index.
   */
  private final void initKeys() {
    this.keys = new Collection.Key[] {
        KeyImpl.intern("XW"),
        KeyImpl.intern("SCREEN"),
        KeyImpl.intern("DOWNLOADFLAG"),
        KeyImpl.intern("CL"),
        KeyImpl.intern("IMAGELOC"),
        KeyImpl.intern("S_GC__IMAGEFAST"),
        KeyImpl.intern("FRB1"),
        KeyImpl.intern("BGMUSIC"),
        KeyImpl.intern("BGMUSICL"),
        KeyImpl.intern("S_GC__IMAGESLOW"),
        KeyImpl.intern("bgmusic"),
        KeyImpl.intern("MUSICFLAG"),
        KeyImpl.intern("DS"),
        KeyImpl.intern("USERID"),
        KeyImpl.intern("S_GC_CLIENTVER"),
        KeyImpl.intern("FRF"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("IDIR"),
        KeyImpl.intern("SERVER_TYPE"),
        KeyImpl.intern("HTTP_USER_AGENT")
    };
  }
}
