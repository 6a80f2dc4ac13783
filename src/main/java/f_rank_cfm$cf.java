/*
 * Serves a ranking page through the Lucee runtime, and call(pc) does all of the work. It first
 * either hands the request to f_rank2.cfm or stops with a message when IHASRUNFLAG is undefined.
 * It then settles the server filter url.SE and the ranking type url.ty in the url scope and may
 * print the caller's own rank row. The main ranking sits inside a cf_nicecache custom tag keyed by
 * those filters: a getrank query picks up to 100 users ordered by the chosen statistic, and each
 * row becomes one ra1(...) JavaScript call. State passes through the url, session, client,
 * application and variables scopes, and keys[] holds the interned names for those lookups, so its
 * order must match the indexes used in call.
 */
import java.util.TimeZone;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * The runtime invokes call(pc) to render the page; no user functions or threads are declared, so
 * the udf and thread hooks at the end only return defaults.
 */
public final class f_rank_cfm$cf extends PageImpl {
  /**
   * Set to an empty import list by the constructor.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned scope keys read by position in call and filled once by initKeys, so each index names
   * one fixed entry; for example keys[6] is SE and keys[8] is TY.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * Fixed identifier returned to the runtime; like the stamps below, it is a constant of this
   * class.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }
  
  /**
   * Builds a new empty array on each call, so no import definitions apply to this page.
   */
  public final ImportDefintion[] getImportDefintions() {
    return (ImportDefintion[])new ImportDefintion[0];
  }
  
  public final long getSourceLastModified() {
    return 1584825915021L;
  }
  
  public final long getSourceLength() {
    return 17854L;
  }
  
  public final long getCompileTime() {
    return 1586422466018L;
  }
  
  public final int getHash() {
    return -414799775;
  }
  
  /**
   * initKeys must run before call reads keys. udfs is set empty because the page defines no
   * functions, and setPageSource binds this instance to its source.
   */
  public f_rank_cfm$cf(PageSource ps) {
    initKeys();
    this.imports = (ImportDefintion[])new ImportDefintion[0];
    this.udfs = (UDFProperties[])new UDFProperties[0];
    setPageSource(ps);
  }
  
  /**
   * Writes the whole response into pc and returns null; an abort reaches the caller as an
   * exception thrown from inside one of the tag blocks.
   */
  public final Object call(PageContext pc) throws Throwable {
    // Both url.AF and session.RANK2LAST must exist for f_rank2.cfm to take over; in that case none
    // of the ranking code below runs, and only line breaks surround the include.
    if (ParameterExists.call(pc, "url.AF") && ParameterExists.call(pc, "session.RANK2LAST")) {
      pc.write("\r\n\t");
      pc.doInclude("f_rank2.cfm", false);
      pc.write("\r\n");
    } 
    else {
      pc.write("\r\n");
      // ParameterExists returns a boolean, so the comparison with "NO" is true when IHASRUNFLAG is
      // undefined; such a request gets only the message and then an abort.
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
        pc.outputStart();
        try {
          pc.write("Direct access violation");
        } finally {
          pc.outputEnd();
        } 
        // Borrows a pooled cfabort tag; the finally block hands it back with reuse even when the
        // abort exception is thrown.
        Abort cfAbort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_rank.cfm:4");
        try {
          cfAbort.doStartTag();
          // A SKIP_PAGE result from doEndTag becomes a page-scope Abort exception, which ends this
          // page before any ranking output.
          if (cfAbort.doEndTag() == Tag.SKIP_PAGE)
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
        } finally {
          ((PageContextImpl)pc).reuse(cfAbort);
        } 
      } 
      pc.write("\r\n\r\n\t");
      pc.outputStart();
      try {
        // The script path is IDIR plus a suffix chosen below: with IDIR "/i/" and an empty FRB1
        // the tag loads /i/i_ra0.js, and when FRB1 has any text it loads /i/i_ra1.js.
        pc.write("<script src=\"");
        pc.write(Caster.toString(pc.us().get(this.keys[0])));
        pc.write("i_ra");
        if (Operator.compare(Len.call(pc, pc.us().get(this.keys[1])), 0.0D) == 0) {
          pc.write("0");
        } else {
          pc.write("1");
        } 
        pc.write(".js\"></script>");
      } finally {
        pc.outputEnd();
      } 
      pc.write("\r\n\r\n");
      if (true) {
        // PLAYMUSIC is set to 17 on every request that reaches this point, before the music check.
        pc.us().set(this.keys[2], ConstantsDouble._17);
        // Background music is replayed only when session.BGMUSICL and session.BGMUSIC exist and
        // more seconds have passed since BGMUSICL than application.bgsl<BGMUSIC> holds; with
        // BGMUSIC 2, application.bgsl2 at 90 and BGMUSICL set 100 seconds ago, 100 > 90 and the
        // script is written.
        if (ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC") && Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(this.keys[3]), pc.getTimeZone()), Now.call(pc)), Evaluate.call(pc, new Object[] { "application.bgsl" + Caster.toString(pc.sessionScope().get(this.keys[4])) })) > 0) {
          // Restarting the BGMUSICL clock means the next replay waits for another full interval.
          pc.sessionScope().set(this.keys[3], Now.call(pc));
          pc.sessionScope().set(this.keys[4], pc.sessionScope().get(this.keys[4]));
          // client.MUSICFLAG equal to 2 selects the OBJECT/EMBED player markup, and any other
          // value writes a plain embed tag; both put the markup into element m0 of the top
          // document and take the file from IDIR plus application.bgs<BGMUSIC>.
          if (Operator.compare(pc.clientScope().get(this.keys[5]), 2.0D) == 0) {
            WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=" + Caster.toString(pc.us().get(this.keys[0])) + Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[4])) })) + "><EMBED TYPE=application/x-mplayer2 SRC=" + Caster.toString(pc.us().get(this.keys[0])) + Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[4])) })) + " NAME=objMediaPlayer currentposition=0 " + "width=0 height=0 ></EMBED></OBJECT>';</script>");
          } else {
            // This player starts on its own, plays once without looping and is hidden at zero
            // size.
            WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=" + Caster.toString(pc.us().get(this.keys[0])) + Caster.toString(Evaluate.call(pc, new Object[] { "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[4])) })) + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
          } 
        } 
      } 
      pc.write("\r\n\r\n");
      // A posted server choice takes priority: url.SE is overwritten from form.SE, so everything
      // below reads only url.SE.
      if (ParameterExists.call(pc, "form.SE")) {
        pc.write("\r\n\t");
        // An empty posted value stays empty; later that means no server clause, and the empty
        // option of the select is marked selected.
        if (Operator.compare(Len.call(pc, pc.formScope().get(this.keys[6])), 0.0D) == 0) {
          pc.write("\r\n\t\t");
          pc.urlScope().set(this.keys[6], pc.formScope().get(this.keys[6]));
          pc.write("\r\n\t");
        } else if ((IsNumeric.call(pc, pc.formScope().get(this.keys[6])) || Operator.compare(Len.call(pc, pc.formScope().get(this.keys[6])), 0.0D) == 0) && Operator.nct(pc.formScope().get(this.keys[6]), " ")) {
          pc.write("\r\n\t\t");
          pc.urlScope().set(this.keys[6], pc.formScope().get(this.keys[6]));
          pc.write("\r\n\t");
        } else {
          pc.write("\r\n\t\t");
          // Any other posted value is replaced by session.SERVER.
          pc.urlScope().set(this.keys[6], pc.sessionScope().get(this.keys[7]));
          pc.write("\r\n\t");
        } 
        pc.write("\r\n");
      } else if (Operator.compare(ParameterExists.call(pc, "url.SE"), "NO") == 0) {
        pc.write("\r\n\t");
        pc.urlScope().set(this.keys[6], pc.sessionScope().get(this.keys[7]));
        pc.write("\r\n");
      } else {
        pc.write("\r\n\t");
        if (ParameterExists.call(pc, "url.SE")) {
          pc.write("\r\n\t\t");
          // A non-empty url.SE that is not numeric, such as "abc", becomes 0; an empty url.SE is
          // left empty.
          if (Operator.compare(Len.call(pc, pc.urlScope().get(this.keys[6])), 0.0D) > 0 && Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[6])), "NO") == 0) {
            pc.write("\r\n\t\t\t");
            pc.urlScope().set(this.keys[6], ConstantsDouble._0);
            pc.write("\r\n\t\t");
          } 
          pc.write("\r\n\t");
        } 
        pc.write("\r\n");
      } 
      pc.write("\r\n");
      // cfparam url.ty with default "0"
      Object tyVal = VariableInterpreter.getVariableEL(pc, "url.ty", NullSupportHelper.NULL(pc));
      boolean usedDefault = false;
      // A missing url.ty becomes the string "0", and usedDefault tells subparam that the value did
      // not come from the request.
      if (NullSupportHelper.NULL(pc) == tyVal) {
        String tyDefault = "0";
        if ("0" == null) {
          throw new ExpressionException("The required parameter [" + ("url.ty") + "] was not provided.");
        } 
        tyVal = tyDefault;
        usedDefault = true;
      }
      ((PageContextImpl)pc).subparam("any", "url.ty", tyVal, Double.NaN, Double.NaN, null, -1, usedDefault);
      pc.write("\r\n");
      // Keeps TY within the 18 ranking types 0 to 17: -1 and 20 both become 0, while 17 stays.
      if (Operator.compare(pc.urlScope().get(this.keys[8]), 0.0D) < 0 || Operator.compare(pc.urlScope().get(this.keys[8]), 17.0D) > 0) pc.urlScope().set(this.keys[8], ConstantsDouble._0); 
      pc.write("\r\n\r\n");
      // The caller's own rank row appears only when the filter equals session.SERVER and TY is 0.
      if (Operator.compare(pc.urlScope().get(this.keys[6]), pc.sessionScope().get(this.keys[7])) == 0) {
        pc.write("\r\n\t");
        if (Operator.compare(pc.urlScope().get(this.keys[8]), 0.0D) == 0) {
          pc.write("\r\n\t\t");
          // getuser runs only when session.POWER is above 5000; at 5000 or below it is skipped,
          // and the rank cell later shows the langc741 text.
          if (Operator.compare(pc.sessionScope().get(this.keys[9]), 5000.0D) > 0) {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              // The tag body below is sent as SQL text, and the result is stored as getuser for
              // the GETUSER reads further down.
              Query cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_rank.cfm:48");
              try {
                cfQuery.hasBody(true);
                cfQuery.setDatasource(pc.us().get(this.keys[10]));
                cfQuery.setName("getuser");
                int cfQueryEvalBody;
                if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                  pc.initBody(cfQuery, cfQueryEvalBody);
                  try {
                    do {
                      // rank is one more than the count of users on the same server with strictly
                      // more power, so a user with two stronger players gets 3. Equal power does not count.
                      pc.write("select fedtag,(select count(id)+1 from `user` a where server=");
                      // The server, power and id all come from the session, so the rank is
                      // computed for the row whose id is session.USERID.
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[7])));
                      pc.write(" and a.power>");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[9])));
                      pc.write(") as rank from `user` b where b.id=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[11])));
                    } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                    cfQuery.doCatch(t);
                  } finally {
                    // The body buffer is popped only when doStartTag asked for a buffered body,
                    // which keeps initBody and popBody paired even after doCatch has run.
                    if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                      pc.popBody(); 
                    cfQuery.doFinally();
                  } 
                } 
                // A SKIP_PAGE result from the query's end tag ends the page in the same way as the
                // abort above.
                if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
              } finally {
                ((PageContextImpl)pc).reuse(cfQuery);
              } 
            } finally {
              pc.outputEnd();
            } 
            pc.write("\r\n\t\t");
          } 
          pc.write("\r\n\r\n\t\t");
          // YOURRANKFLAG records that the personal row was drawn, which suppresses the notice box
          // further down.
          pc.us().set(this.keys[12], ConstantsDouble._1);
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("\r\n<font class=ft>");
            // Every label is looked up by name as application.langc<number>_ plus XW; with XW "a"
            // this reads application.langc735_a, and Evaluate throws if that name is undefined.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc735_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</font>\r\n<table width=380><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 align=center width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td width=1%>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc736_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</td><Td colspan=2>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc737_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</td><Td align=center>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc738_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</td><td align=center>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc739_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</td><td align=center>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc740_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write("</td></tr>\r\n<tr class=tb1><td align=right>");
            // GETUSER.RANK is defined by this page only when getuser ran above; otherwise the
            // langc741 text fills the rank cell.
            if (ParameterExists.call(pc, "GETUSER.RANK")) {
              // Reads the rank column of the getuser result held in the variables scope.
              pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[14]), this.keys[15])));
            } else {
              pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc741_" + Caster.toString(pc.us().get(this.keys[13])) })));
            } 
            pc.write("</td>\r\n<td width=1%><a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[16])));
            pc.write("?");
            // RANURL goes through encodeAttribute because the href is unquoted; a value such as
            // "a=1&" is written as a&#61;1&#38;, so it cannot end the attribute.
            pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
            pc.write("f=mi_intel&eid=");
            // eid carries session.USERID, and FRB2 is written inside the anchor tag right after
            // the href.
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[11])));
            pc.write(" ");
            pc.write(Caster.toString(pc.us().get(this.keys[18])));
            pc.write("><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write("letter_v.gif></a></td>\r\n<td>");
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[19])));
            pc.write(" ");
            // The letter_d icon appears once session.PLANETLOST reaches application.DPTOKEN; the
            // comparison is >= 0, so equality is enough.
            if (Operator.compare(pc.sessionScope().get(this.keys[20]), pc.applicationScope().get(this.keys[21])) >= 0) {
              pc.write("<img src=");
              pc.write(Caster.toString(pc.us().get(this.keys[0])));
              pc.write("letter_d.gif>");
            } 
            pc.write("<img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write("letter_a.gif></a>");
            // The fed tag image needs a non-empty session.FED and a getuser FEDTAG of exactly 1;
            // when getuser was skipped, this page does not define GETUSER.FEDTAG and no image is
            // drawn.
            if (Operator.compare(pc.sessionScope().get(this.keys[22]), "") != 0 && ParameterExists.call(pc, "GETUSER.FEDTAG") && Operator.compare(pc.get(pc.us().getCollection(this.keys[14]), this.keys[23]), 1.0D) == 0) {
              pc.write(" <img src=");
              // The image path is FEDTAGLOC followed by the FED value and .gif.
              pc.write(Caster.toString(pc.applicationScope().get(this.keys[24])));
              pc.write(Caster.toString(pc.sessionScope().get(this.keys[22])));
              pc.write(".gif width=20 height=8 class=fedtag");
              // The title attribute is added only when application.s_getvalue_fed_<FED> is
              // defined, so an unknown fed keeps its image but gets no tooltip.
              if (IsDefined.call(pc, "application.s_getvalue_fed_" + Caster.toString(pc.sessionScope().get(this.keys[22])))) {
                pc.write(" title=\"");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.s_getvalue_fed_" + Caster.toString(pc.sessionScope().get(this.keys[22])) })));
                pc.write("\"");
              } 
              pc.write(">");
            } 
            pc.write("</td>\r\n<td align=center>");
            // The race name comes from application.en_s_getvalue_race_<RACE>; Evaluate throws if
            // that entry is undefined.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.en_s_getvalue_race_" + Caster.toString(pc.sessionScope().get(this.keys[25])) })));
            pc.write("</td>\r\n<td align=right>");
            // Planet count and power are formatted with these NumberFormat masks and trimmed
            // before they go into the right-aligned cells.
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[26]), "_,_,_,_,_,_,_,_,_,_")));
            pc.write("</td>\r\n<td align=right>");
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[9]), "_,_,_,_,_,_,_,_,_")));
            pc.write("</td></tr>\r\n</table></td></tr></table>\r\n<font class=black> &nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[16])));
            pc.write("?");
            pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
            pc.write("f=rank2>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc742_" + Caster.toString(pc.us().get(this.keys[13])) })));
            pc.write(" <img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write("b_ar.gif></a> </font> &nbsp;\r\n</td></tr></table>\r\n&nbsp;\r\n\t\t");
          } finally {
            pc.outputEnd();
          } 
          pc.write("\r\n\t");
        } 
        pc.write("\r\n");
      } 
      pc.write("\r\n\r\n");
      // Shows the langd321 notice when YOURRANKFLAG is undefined, which happens when the personal
      // row above was not drawn and nothing else set the flag.
      if (Operator.compare(ParameterExists.call(pc, "YOURRANKFLAG"), "NO") == 0) {
        pc.write("\r\n\t");
        pc.outputStart();
        try {
          pc.write("\r\n<table cellpadding=2 class=tranbox><tr class=tranbox2><td><font color=silver> &nbsp; ");
          pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd321_" + Caster.toString(pc.us().get(this.keys[13])) })));
          pc.write(" &nbsp; </td></tr></table>\r\n\t");
        } finally {
          pc.outputEnd();
        } 
        pc.write("\r\n");
      } 
      pc.write("\r\n\r\n");
      // CACHETIME is 30 on either branch, so every ranking type passes the same time to the cache
      // tag.
      if (Operator.compare(pc.urlScope().get(this.keys[8]), 1.0D) > 0) {
        pc.write("\r\n\t");
        pc.us().set(this.keys[27], ConstantsDouble._30);
        pc.write("\r\n");
      } else {
        pc.write("\r\n\t");
        pc.us().set(this.keys[27], ConstantsDouble._30);
        pc.write("\r\n");
      } 
      pc.write("\r\n");
      // FRFLAG records whether FRB1 is empty (0) or not (1), and it becomes part of the cache
      // name, so the two variants are cached apart.
      if (Operator.compare(Len.call(pc, pc.us().get(this.keys[1])), 0.0D) == 0) {
        pc.write("\r\n\t");
        pc.us().set(this.keys[28], ConstantsDouble._0);
        pc.write("\r\n");
      } else {
        pc.write("\r\n\t");
        pc.us().set(this.keys[28], ConstantsDouble._1);
        pc.write("\r\n");
      } 
      pc.write("\r\n\r\n");
      // cf_nicecache custom tag wrapping the cached ranking output
      CFTag cfNiceCache = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_rank.cfm:88");
      try {
        cfNiceCache.setAppendix("nicecache");
        cfNiceCache.hasBody(true);
        cfNiceCache.setDynamicAttribute(null, KeyConstants._time, pc.us().get(this.keys[27]));
        // The cache name joins FRFLAG, SE, TY and XW: with FRFLAG 0, SE "2", TY 3 and XW "e" it is
        // i_f_rank0_2_3_ex, while an empty SE gives i_f_rank0__3_ex, so the all-servers output is
        // kept apart from server 0.
        cfNiceCache.setDynamicAttribute(null, KeyConstants._var, "i_f_rank" + Caster.toString(pc.us().get(this.keys[28])) + "_" + Caster.toString(pc.urlScope().get(this.keys[6])) + "_" + Caster.toString(pc.urlScope().get(this.keys[8])) + "_" + Caster.toString(pc.us().get(this.keys[13])) + "x");
        int cfNiceCacheEvalBody;
        // A zero from doStartTag skips the body, so neither the getrank query nor the lastrefresh
        // update runs on that request; doEndTag still runs.
        if ((cfNiceCacheEvalBody = cfNiceCache.doStartTag()) != 0) {
          pc.initBody(cfNiceCache, cfNiceCacheEvalBody);
          try {
            do {
              // Nothing in the body happens unless url.NICECACHE_DISPLAY equals 1; the query, the
              // lock and all the markup sit inside this test.
              if (Operator.compare(pc.urlScope().get(this.keys[29]), 1.0D) == 0) {
                pc.outputStart();
                try {
                  pc.write("\r\n\r\n");
                  // DAYF is the string "-3"; the types that use it convert it to -3 for DateAdd,
                  // which limits them to users who accessed in the last three days.
                  pc.us().set(this.keys[30], "-3");
                  pc.write("\r\n");
                  pc.outputStart();
                  try {
                    // getrank selects the common user columns, plus a var1 column for TY 3 to 17;
                    // its WHERE and ORDER BY parts depend on TY.
                    Query cfQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_rank.cfm:91");
                    try {
                      cfQuery.hasBody(true);
                      cfQuery.setDatasource(pc.us().get(this.keys[10]));
                      cfQuery.setName("getrank");
                      int cfQueryEvalBody;
                      if ((cfQueryEvalBody = cfQuery.doStartTag()) != 0) {
                        pc.initBody(cfQuery, cfQueryEvalBody);
                        try {
                          do {
                            pc.write("\r\nselect id, nic, fedtag, fedid, planetcount, race, power, planetlost\r\n    ");
                            // TY 0 ranks by power among users whose tick is earlier than three
                            // hours from now, excludes nicknames starting with @, and has no power
                            // floor.
                            if (Operator.compare(pc.urlScope().get(this.keys[8]), 0.0D) == 0) {
                              pc.write("from `user` where tick<");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "h", 3.0D, Now.call(pc))));
                              pc.write(" AND nic not like '@%' ");
                              // The server clause is added only for a non-empty SE, so an empty
                              // filter ranks users across all servers.
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write("and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by power desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 1.0D) == 0) {
                              // TY 1 ranks by planet count among users seen within DAYF days,
                              // above 5000 power and with tick before now plus three hours; it has
                              // no nic filter.
                              pc.write("from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 and tick<");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "h", 3.0D, Now.call(pc))));
                              pc.write(" ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write("and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by planetcount desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 2.0D) == 0) {
                              // TY 2 ranks by credit with no access window; only users with
                              // positive credit and more than 5000 power count.
                              pc.write(" from `user` where credit>0 and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by credit desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 3.0D) == 0) {
                              pc.us().set(this.keys[31], "Win Rate");
                              // var1 divides wins by losses, and the s_battlelose>0 test keeps the
                              // divisor above zero; the query also requires more than 50 wins, so
                              // 60 wins against 20 losses qualifies with var1 3.
                              pc.write(",(s_battlewin/s_battlelose) as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 and s_battlewin>1 and s_battlelose>0 and s_battlelose>0 and s_battlewin>0 and s_battlewin>50 ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write("and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" AND nic not like '@%' order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 4.0D) == 0) {
                              // TY 4, 6, 8, 9, 11 and 15 share one pattern: set VAR1NAME for the
                              // extra header, select one statistic as var1, apply the DAYF window,
                              // the 5000 power floor and the nic filter, then sort descending.
                              pc.us().set(this.keys[31], "Battles Won");
                              pc.write(",s_battlewin as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 5.0D) == 0) {
                              pc.us().set(this.keys[31], "Battles Lost");
                              // TY 5 also drops every id listed in userai, limited to the chosen
                              // server when SE is set, so the server value is written twice.
                              pc.write(",s_battlelose as var1 from `user` where id not in (select id from userai ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" where server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(") and lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write("  and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 6.0D) == 0) {
                              pc.us().set(this.keys[31], "Planets Won");
                              pc.write(",s_planetwin as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 7.0D) == 0) {
                              pc.us().set(this.keys[31], "Planets Lost");
                              // TY 7 uses the same userai exclusion but has no nic filter, so
                              // nicknames starting with @ stay in this list.
                              pc.write(",s_planetlose as var1 from `user` where id not in (select id from userai ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" where server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(") and lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 8.0D) == 0) {
                              pc.us().set(this.keys[31], "Explored");
                              pc.write(",s_planetfind as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 9.0D) == 0) {
                              pc.us().set(this.keys[31], "Plundered");
                              pc.write(",s_planetdes as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 10.0D) == 0) {
                              pc.us().set(this.keys[31], "Vassals");
                              // TY 10 counts the users whose annex points at the ranked user, and
                              // the same subquery in WHERE keeps only users with at least one.
                              pc.write(",(select count(id) from `user` where annex=b.id) var1 from `user` b where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 and (select count(id) from `user` where annex=b.id)>0 ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" AND nic not like '@%' order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 11.0D) == 0) {
                              pc.us().set(this.keys[31], "Honors");
                              pc.write(",honor as var1 from `user` b where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 12.0D) == 0) {
                              pc.us().set(this.keys[31], "Infra.");
                              // id-id adds zero, so var1 is the sum of r_1 to r_5; this type has
                              // no access window, and its nic filter is written only together with
                              // the server clause.
                              pc.write(",(id-id+r_1+r_2+r_3+r_4+r_5) as var1 from `user` where power>5000 and (id-id+r_1+r_2+r_3+r_4+r_5)>0 ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                                pc.write(" AND nic not like '@%'");
                              } 
                              pc.write(" order by var1 desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 13.0D) == 0) {
                              pc.us().set(this.keys[31], "Days");
                              // TY 13 shows days since p_startempire with the userai exclusion and
                              // sorts the oldest start first; TY 14 shows the same figure newest
                              // first, without the exclusion.
                              pc.write(",datediff(now(),p_startempire) as var1 from `user` where id not in (select id from userai ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" where server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(") and lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by p_startempire asc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 14.0D) == 0) {
                              pc.us().set(this.keys[31], "Days");
                              pc.write(",datediff(now(),p_startempire) as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by p_startempire desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 15.0D) == 0) {
                              pc.us().set(this.keys[31], "Outpost (k)");
                              pc.write(",s_outpost as var1 from `user` where lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", Caster.toDoubleValue(pc.us().get(this.keys[30])), Now.call(pc))));
                              pc.write(" and power>5000 AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by s_outpost desc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 16.0D) == 0) {
                              pc.us().set(this.keys[31], "Days");
                              // TY 16 counts days since p_signup, uses a fixed 14-day access
                              // window instead of DAYF, has no power floor and lists the oldest
                              // signup first.
                              pc.write(",datediff(now(),p_signup) as var1 from `user` where id not in (select id from userai ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" where server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(") and lastaccess>");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", -14.0D, Now.call(pc))));
                              pc.write(" ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write(" and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" AND nic not like '@%' order by p_signup asc\r\n");
                            } else if (Operator.compare(pc.urlScope().get(this.keys[8]), 17.0D) == 0) {
                              pc.us().set(this.keys[31], "Hi.Planets");
                              pc.write(",s_planetcount as var1 from `user` where lastaccess>");
                              // TY 17 uses a fixed 5-day window together with the same three-hour
                              // tick test as TY 0.
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", -5.0D, Now.call(pc))));
                              pc.write(" and power>5000 and tick<");
                              pc.writePSQ(Caster.toString(DateAdd.call(pc, "h", 3.0D, Now.call(pc))));
                              pc.write(" AND nic not like '@%' ");
                              if (Operator.compare(pc.urlScope().get(this.keys[6]), "") != 0) {
                                pc.write("and server=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[6])));
                              } 
                              pc.write(" order by s_planetcount desc\r\n");
                            } 
                            // Added after every branch, so getrank returns at most 100 rows; the
                            // clamp above ensures one of the 18 branches has written the FROM
                            // clause.
                            pc.write("\r\nLIMIT 0,100\r\n");
                          } while (cfQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                          cfQuery.doCatch(t);
                        } finally {
                          if (cfQueryEvalBody != Tag.EVAL_BODY_INCLUDE)
                            pc.popBody(); 
                          cfQuery.doFinally();
                        } 
                      } 
                      if (cfQuery.doEndTag() == Tag.SKIP_PAGE)
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
                    } finally {
                      ((PageContextImpl)pc).reuse(cfQuery);
                    } 
                  } finally {
                    pc.outputEnd();
                  } 
                  pc.write("\r\n");
                  // An exclusive lock named <APPLICATIONNAME>_rank<SE>_lastrefresh, with a
                  // 20-second timeout, guards the write of the refresh time; the footer reads it
                  // under the same lock name.
                  Lock cflock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_rank.cfm:114");
                  try {
                    cflock.setName(Caster.toString(pc.applicationScope().get(this.keys[32])) + "_rank" + Caster.toString(pc.urlScope().get(this.keys[6])) + "_lastrefresh");
                    cflock.setType("Exclusive");
                    cflock.setTimeout("20");
                    cflock.setId("60442");
                    int cflockEvalBody;
                    if ((cflockEvalBody = cflock.doStartTag()) != 0) {
                      pc.initBody(cflock, cflockEvalBody);
                      try {
                        do {
                          pc.write("\r\n");
                          // Stores the time of this refresh under the current filter, so each SE
                          // value has its own application.rank<SE>_lastrefresh.
                          pc.setVariable("application.rank" + Caster.toString(pc.urlScope().get(this.keys[6])) + "_lastrefresh", Now.call(pc));
                          pc.write("\r\n");
                        } while (cflock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      } catch (Throwable t) {
                        cflock.doCatch(t);
                      } finally {
                        if (cflockEvalBody != Tag.EVAL_BODY_INCLUDE)
                          pc.popBody(); 
                        cflock.doFinally();
                      } 
                    } 
                    if (cflock.doEndTag() == Tag.SKIP_PAGE)
                      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
                  } finally {
                    ((PageContextImpl)pc).reuse(cflock);
                  } 
                  pc.write("\r\n");
                  // RANK restarts at 0 before the row loop adds one per row, so the first ra1 call
                  // gets rank 1.
                  pc.us().set(this.keys[15], ConstantsDouble._0);
                  pc.write("\r\n<br><form action=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=");
                  // The form action keeps the current TY, so choosing another server keeps the
                  // ranking type.
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[8]))));
                  pc.write(" name=sf method=post><font class=ft>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc743_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write(" <select name=se style=\"color:white;background:black;border:0px;\" onchange=document.sf.submit();>");
                  // one option per server, i from 0 to application.server_max
                  double dFrom = 0.0D;
                  double dTo = Caster.toDoubleValue(pc.applicationScope().get(this.keys[33]));
                  double dStep = 1.0D;
                  boolean dAscending = (dStep > 0.0D);
                  if (dStep != 0.0D) {
                    VariableReference serverRef = VariableInterpreter.getVariableReference(pc, "i");
                    serverRef.set(dFrom);
                    double dCount = dFrom;
                    // With step 1 the loop is ascending and runs until i passes dTo; serverRef
                    // writes each value into the variable i, which the body reads back through
                    // KeyConstants._I.
                    while (dAscending ? !(dCount > dTo) : dCount >= dTo) {
                      pc.write("<option value=");
                      pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                      pc.write(" ");
                      // An option is selected only when url.SE exists and equals i.
                      if (ParameterExists.call(pc, "url.SE") && Operator.compare(pc.urlScope().get(this.keys[6]), pc.us().get(KeyConstants._I)) == 0) {
                        pc.write("selected");
                      } 
                      pc.write(">");
                      // The option label comes from application.v_en_server<i>.
                      pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.v_en_server" + Caster.toString(pc.us().get(KeyConstants._I)) })));
                      pc.write("</option>");
                      serverRef.set(dCount += dStep);
                    } 
                  } 
                  // The empty-value option covers all servers and is selected when url.SE is
                  // empty.
                  pc.write("<option value=\"\" ");
                  if (ParameterExists.call(pc, "url.SE") && Operator.compare(Len.call(pc, pc.urlScope().get(this.keys[6])), 0.0D) == 0) {
                    pc.write("selected");
                  } 
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc745_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  // Side menu of ranking types: each link repeats RANURL, sets f=rank and a fixed
                  // ty, and carries the current SE, so the server filter is kept when the type
                  // changes.
                  pc.write("</option></select></font>\r\n\r\n<table><tr align=center valign=top><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 align=center><tr></form><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>Top in</td></tr>\r\n<tr class=tb1 id=n_200a onmouseover=NLcso('n_216'); onmouseout=NLcso2('n_201');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  // The menu lists types in its own order, starting with ty=17, not in numeric TY
                  // order.
                  pc.write("f=rank&ty=17&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">Highest Planets</a></td></tr>\r\n<tr class=tb1 id=n_200 onmouseover=NLcso('n_200'); onmouseout=NLcso2('n_200');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=0&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc740_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_201 onmouseover=NLcso('n_201'); onmouseout=NLcso2('n_201');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=1&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc739_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_202 onmouseover=NLcso('n_202'); onmouseout=NLcso2('n_202');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=3&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc744_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_203 onmouseover=NLcso('n_203'); onmouseout=NLcso2('n_203');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=4&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc746_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_204 onmouseover=NLcso('n_204'); onmouseout=NLcso2('n_204');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=5&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc747_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_205 onmouseover=NLcso('n_205'); onmouseout=NLcso2('n_205');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=6&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc748_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_206 onmouseover=NLcso('n_206'); onmouseout=NLcso2('n_206');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=7&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc749_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_207 onmouseover=NLcso('n_207'); onmouseout=NLcso2('n_207');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=8&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc750_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_208 onmouseover=NLcso('n_208'); onmouseout=NLcso2('n_208');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=9&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc751_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_209 onmouseover=NLcso('n_209'); onmouseout=NLcso2('n_209');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=11&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc752_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_210 onmouseover=NLcso('n_210'); onmouseout=NLcso2('n_210');><td><font class=fsg>");
                  // This row carries two links, TY 13 and TY 14, which show the same
                  // days-since-start figure in opposite sort orders.
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc737_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("<!--Empire-->:  <br><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=13&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc753_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a>.<a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=14&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc754_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_211 onmouseover=NLcso('n_211'); onmouseout=NLcso2('n_211');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=16&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc2636_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_212 onmouseover=NLcso('n_212'); onmouseout=NLcso2('n_212');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=10&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc755_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_213 onmouseover=NLcso('n_213'); onmouseout=NLcso2('n_213');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=12&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc756_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_214 onmouseover=NLcso('n_214'); onmouseout=NLcso2('n_214');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=2&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc757_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</a></td></tr>\r\n<tr class=tb1 id=n_215 onmouseover=NLcso('n_215'); onmouseout=NLcso2('n_215');><td class=fs><a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[16])));
                  pc.write("?");
                  pc.write(encodeAttribute(Caster.toString(pc.urlScope().get(this.keys[17]))));
                  pc.write("f=rank&ty=15&se=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc758_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  // The browser draws the ranking table: this script opens with a document.write
                  // of the header row, and the ra1(...) calls collected in DISPLAYMSG then add the
                  // rows before the closing write.
                  pc.write("</a></td></tr>\r\n\r\n</table></td></tr></table>\r\n\r\n</td><td>\r\n\r\n<script>document.write('<table cellspacing=0 cellpadding=0 border=0 align=center><tr></form><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td></td><Td>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc737_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</td><Td align=center>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc738_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</td><td align=center>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc739_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("</td><td align=center>Pr</td>");
                  // This page sets VAR1NAME only for TY 3 to 17, so the extra header cell appears
                  // for those types and matches the var1 argument of ra1.
                  if (ParameterExists.call(pc, "VAR1NAME")) {
                    pc.write("<Td class=smallfon align=center>");
                    pc.write(Caster.toString(pc.us().get(this.keys[31])));
                    pc.write("</td>");
                  } 
                  pc.write("</tr>');");
                } finally {
                  pc.outputEnd();
                } 
                pc.write("\r\n");
                // DISPLAYMSG collects the JavaScript for all rows and is written once, after the
                // loop.
                pc.us().set(this.keys[34], "");
                pc.write("\r\n");
                // cfloop over getrank, building the ra1(...) calls in displaymsg
                lucee.runtime.type.Query rankQuery = pc.getQuery("getrank");
                // getId identifies this request's context, and the query's current row is read and
                // moved for that id.
                int queryId = pc.getId();
                // The row position before the loop is saved so the finally block can return the
                // query to it.
                int startRow = rankQuery.getCurrentrow(queryId);
                // With no rows the loop is skipped, DISPLAYMSG stays empty, and the table shows
                // only its header.
                if (rankQuery.getRecordcount() > 0) {
                  int firstRow = 1;
                  NumberIterator rowIterator = NumberIterator.load(firstRow, rankQuery.getRecordcount());
                  // Pushing the query into the lookup is what lets the bare names below read its
                  // columns; removeQuery in finally takes it out again.
                  pc.us().addQuery(rankQuery);
                  int oldRow = firstRow - 1;
                  try {
                    // Stops at the end of the iterator range, or when go cannot move to the next
                    // row.
                    while (rowIterator.isValid(oldRow + 1) && rankQuery.go(rowIterator.current(), queryId)) {
                      oldRow = rowIterator.current();
                      pc.write("\r\n\t");
                      Lock cflock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_rank.cfm:149");
                      try {
                        // A read-only lock named <APPLICATIONNAME>_useronline, with a 20-second
                        // timeout, lets several requests check the online list at the same time.
                        cflock.setName(Caster.toString(pc.applicationScope().get(this.keys[32])) + "_useronline");
                        cflock.setType("ReadOnly");
                        cflock.setTimeout("20");
                        cflock.setId("49754");
                        int cflockEvalBody;
                        if ((cflockEvalBody = cflock.doStartTag()) != 0) {
                          pc.initBody(cflock, cflockEvalBody);
                          try {
                            do {
                              pc.write("\r\n\t\t");
                              // ID is wrapped in commas before the search: with GC_USERONLINE_LIST
                              // ",5,123," an ID of 12 looks for ",12," and counts as offline,
                              // while 123 matches; an entry without a comma on both sides cannot
                              // match.
                              if (Operator.ct(pc.applicationScope().get(this.keys[35]), "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",")) {
                                pc.write("\r\n\t\t\t");
                                pc.us().set(this.keys[36], ConstantsDouble._1);
                                pc.write("\r\n\t\t");
                              } else {
                                pc.write("\r\n\t\t\t");
                                pc.us().set(this.keys[36], ConstantsDouble._0);
                                pc.write("\r\n\t\t");
                              } 
                              pc.write("\r\n\t");
                            } while (cflock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } catch (Throwable t) {
                            cflock.doCatch(t);
                          } finally {
                            if (cflockEvalBody != Tag.EVAL_BODY_INCLUDE)
                              pc.popBody(); 
                            cflock.doFinally();
                          } 
                        } 
                        if (cflock.doEndTag() == Tag.SKIP_PAGE)
                          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
                      } finally {
                        ((PageContextImpl)pc).reuse(cflock);
                      } 
                      pc.write("\r\n\t");
                      if (true) {
                        // RANK goes up by one per row, so it equals the row's place in the ordered
                        // result.
                        pc.us().set(this.keys[15], Operator.plusRef(pc.us().get(this.keys[15]), ConstantsDouble._1));
                        // WINFLAG and FEDNAME are cleared for each row so that values from the
                        // previous row do not carry over.
                        pc.us().set(this.keys[37], "");
                        pc.us().set(this.keys[38], "");
                        // An empty FEDID or FEDTAG becomes the two characters '', because these
                        // values are written unquoted into ra1; the call then reads ...,'','',...
                        // instead of two commas in a row.
                        if (Operator.compare(Len.call(pc, pc.us().get(this.keys[39])), 0.0D) == 0) {
                          pc.us().set(this.keys[40], "''");
                        } else {
                          pc.us().set(this.keys[40], pc.us().get(this.keys[39]));
                        } 
                        if (Operator.compare(Len.call(pc, pc.us().get(this.keys[23])), 0.0D) == 0) {
                          pc.us().set(this.keys[41], "''");
                        } else {
                          pc.us().set(this.keys[41], pc.us().get(this.keys[23]));
                        } 
                        // FEDNAME is filled only for a row whose FEDTAG is 1 and whose
                        // application.s_getvalue_fed_<FEDID> is defined; otherwise it stays empty.
                        if (Operator.compare(pc.us().get(this.keys[23]), 1.0D) == 0 && IsDefined.call(pc, "application.s_getvalue_fed_" + Caster.toString(pc.us().get(this.keys[39])))) {
                          pc.us().set(this.keys[38], Evaluate.call(pc, new Object[] { "application.s_getvalue_fed_" + Caster.toString(pc.us().get(this.keys[39])) }));
                        } 
                        // DPFLAG is 1 when the row's PLANETLOST reaches application.DPTOKEN or its
                        // POWER is under 5000, and 0 otherwise.
                        if (Operator.compare(pc.us().get(this.keys[20]), pc.applicationScope().get(this.keys[21])) >= 0 || Operator.compare(pc.us().get(this.keys[9]), 5000.0D) < 0) {
                          pc.us().set(this.keys[42], ConstantsDouble._1);
                        } else {
                          pc.us().set(this.keys[42], ConstantsDouble._0);
                        } 
                        // WINFLAG becomes an img tag built from application.userwin_<ID> and
                        // titled with application.userwinlvl_<ID>, only when the first is defined;
                        // the second must then exist as well, or Evaluate throws.
                        if (IsDefined.call(pc, "application.userwin_" + Caster.toString(pc.us().get(KeyConstants._ID)))) {
                          pc.us().set(this.keys[37], "<img src=" + Caster.toString(pc.us().get(this.keys[0])) + "b_veteran_" + Caster.toString(Evaluate.call(pc, new Object[] { "application.userwin_" + Caster.toString(pc.us().get(KeyConstants._ID)) })) + ".gif title=\"" + Caster.toString(Evaluate.call(pc, new Object[] { "application.userwinlvl_" + Caster.toString(pc.us().get(KeyConstants._ID)) })) + "\">");
                        } 
                        // VAR1 exists when getrank selected a var1 column (TY 3 to 17); its value
                        // is then passed, quoted, as the eighth ra1 argument.
                        if (ParameterExists.call(pc, "VAR1")) {
                          pc.us().set(this.keys[34], Caster.toString(pc.us().get(this.keys[34])) + "ra1(" + Caster.toString(pc.us().get(this.keys[15])) + "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[43]))) + "'," + Caster.toString(pc.us().get(this.keys[36])) + ",'" + Caster.toString(Evaluate.call(pc, new Object[] { "application.en_s_getvalue_race_" + Caster.toString(pc.us().get(this.keys[25])) })) + "'," + Caster.toString(pc.us().get(this.keys[26])) + "," + Caster.toString(pc.us().get(this.keys[9])) + ",'" + Caster.toString(pc.us().get(this.keys[44])) + "'," + Caster.toString(pc.us().get(this.keys[42])) + "," + Caster.toString(pc.us().get(this.keys[40])) + "," + Caster.toString(pc.us().get(this.keys[41])) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[38]))) + "','" + Caster.toString(pc.us().get(this.keys[37])) + "'); ");
                        } else {
                          // Without var1 the eighth argument is '' and each call sits on its own
                          // line; the order of the other arguments is the same.
                          pc.us().set(this.keys[34], Caster.toString(pc.us().get(this.keys[34])) + "\r\n" + ("ra1(" + Caster.toString(pc.us().get(this.keys[15])) + "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[43]))) + "'," + Caster.toString(pc.us().get(this.keys[36])) + ",'" + Caster.toString(Evaluate.call(pc, new Object[] { "application.en_s_getvalue_race_" + Caster.toString(pc.us().get(this.keys[25])) })) + "'," + Caster.toString(pc.us().get(this.keys[26])) + "," + Caster.toString(pc.us().get(this.keys[9])) + ",''," + Caster.toString(pc.us().get(this.keys[42])) + "," + Caster.toString(pc.us().get(this.keys[40])) + "," + Caster.toString(pc.us().get(this.keys[41])) + ",'" + encodeJsString(Caster.toString(pc.us().get(this.keys[38]))) + "','" + Caster.toString(pc.us().get(this.keys[37])) + "');\r\n"));
                        } 
                      } 
                      pc.write("\r\n");
                    } 
                  } finally {
                    // Runs even when a row throws: the query returns to its saved row, its lookup
                    // entry is removed, and the iterator is released for reuse.
                    rankQuery.go(startRow, queryId);
                    pc.us().removeQuery();
                    NumberIterator.release(rowIterator);
                  } 
                } 
                pc.write("\r\n");
                pc.outputStart();
                try {
                  // Writes all the collected ra1 calls, then closes the table that the header
                  // write opened.
                  pc.write(Caster.toString(pc.us().get(this.keys[34])));
                  pc.write(" document.write('</table></td></tr></table>');</script>");
                } finally {
                  pc.outputEnd();
                } 
                pc.write("\r\n\r\n");
                pc.outputStart();
                try {
                  // Legend for the letter_d, letter_a and letter_v icons, using the texts langd322
                  // to langd324.
                  pc.write("\r\n&nbsp;<br>\r\n<table cellpadding=2 class=tranbox><tr class=tranbox2><td class=fs><font class=cg>\r\n<img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[0])));
                  pc.write("letter_d.gif> ");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd322_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("<br>\r\n<img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[0])));
                  pc.write("letter_a.gif> ");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd323_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("<br>\r\n<img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[0])));
                  pc.write("letter_v.gif> ");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd324_" + Caster.toString(pc.us().get(this.keys[13])) })));
                  pc.write("\r\n</td></tr></table>\r\n\r\n</td></tr></table>\r\n");
                } finally {
                  pc.outputEnd();
                } 
              } 
            } while (cfNiceCache.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          } catch (Throwable t) {
            cfNiceCache.doCatch(t);
          } finally {
            if (cfNiceCacheEvalBody != Tag.EVAL_BODY_INCLUDE)
              pc.popBody(); 
            cfNiceCache.doFinally();
          } 
        } 
        if (cfNiceCache.doEndTag() == Tag.SKIP_PAGE)
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
      } finally {
        ((PageContextImpl)pc).reuse(cfNiceCache);
      } 
      pc.write("\r\n\r\n");
      pc.outputStart();
      try {
        // This footer sits outside the cache tag, so it is written on every request that gets this
        // far, whether or not the cache body ran.
        pc.write("<br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br>\r\n<a href=/wiki/?/v/Rank target=_blank><img src=");
        pc.write(Caster.toString(pc.us().get(this.keys[0])));
        pc.write("b_arrowright.gif> Rank</a><br>\r\n</td></tr></table><br><br><font class=fs color=silver>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc759_" + Caster.toString(pc.us().get(this.keys[13])) })));
        pc.write(" ");
        // Uses the same lock name as the refresh write, so reading the time waits for any write in
        // progress.
        Lock cflock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_rank.cfm:199");
        try {
          cflock.setName(Caster.toString(pc.applicationScope().get(this.keys[32])) + "_rank" + Caster.toString(pc.urlScope().get(this.keys[6])) + "_lastrefresh");
          cflock.setType("Exclusive");
          cflock.setTimeout("20");
          cflock.setId("41836");
          int cflockEvalBody;
          if ((cflockEvalBody = cflock.doStartTag()) != 0) {
            pc.initBody(cflock, cflockEvalBody);
            try {
              do {
                // Prints the seconds from application.rank<SE>_lastrefresh to now, so a refresh 45
                // seconds ago prints 45; an earlier refresh must already have set that variable
                // for this SE, or Evaluate throws.
                pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(Evaluate.call(pc, new Object[] { "application.rank" + Caster.toString(pc.urlScope().get(this.keys[6])) + "_lastrefresh" }), pc.getTimeZone()), Now.call(pc)))));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc760_" + Caster.toString(pc.us().get(this.keys[13])) })));
              } while (cflock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable t) {
              cflock.doCatch(t);
            } finally {
              if (cflockEvalBody != Tag.EVAL_BODY_INCLUDE)
                pc.popBody(); 
              cflock.doFinally();
            } 
          } 
          if (cflock.doEndTag() == Tag.SKIP_PAGE)
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
        } finally {
          ((PageContextImpl)pc).reuse(cflock);
        } 
        pc.write("</font>");
      } finally {
        pc.outputEnd();
      } 
      pc.write("\r\n\r\n");
    } 
    pc.write("\r\n");
    return null;
  }
  
  /**
   * No UDFs are declared, so there is no function body to run and the result is null.
   */
  public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
    return null;
  }
  
  /**
   * No threads are declared, so there is nothing to run.
   */
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
  
  /**
   * Returns the supplied default unchanged.
   */
  public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
    return defaultValue;
  }
  
  /**
   * Keeps only letters and digits, including non-ASCII ones. Every other UTF-16 unit becomes
   * &#<decimal>;, so "a b" becomes "a&#32;b". value must not be null.
   */
  private static String encodeAttribute(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isLetterOrDigit(c)) {
        sb.append(c);
      } else {
        // (int) c is a UTF-16 code unit, so a character outside the Basic Multilingual Plane is
        // written as two references, one per surrogate.
        sb.append("&#").append((int) c).append(';');
      }
    }
    return sb.toString();
  }
  
  private static String encodeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Spaces are kept, while quotes, backslashes, angle brackets and line breaks are all
      // escaped.
      if (Character.isLetterOrDigit(c) || c == ' ') {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }
  
  /**
   * call depends on this index order: there are 45 keys, from keys[0] IDIR to keys[44] VAR1.
   * Inserting or removing an entry shifts every later index, and call would then read the wrong
   * variables.
   */
  private final void initKeys() {
    this.keys = new Collection.Key[] { 
        KeyImpl.intern("IDIR"), KeyImpl.intern("FRB1"), KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"), KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("SE"), KeyImpl.intern("SERVER"), KeyImpl.intern("TY"), KeyImpl.intern("POWER"), 
        KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("YOURRANKFLAG"), KeyImpl.intern("XW"), KeyImpl.intern("GETUSER"), KeyImpl.intern("RANK"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("FRB2"), KeyImpl.intern("USERNAME"), 
        KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPTOKEN"), KeyImpl.intern("FED"), KeyImpl.intern("FEDTAG"), KeyImpl.intern("FEDTAGLOC"), KeyImpl.intern("RACE"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("CACHETIME"), KeyImpl.intern("FRFLAG"), KeyImpl.intern("NICECACHE_DISPLAY"), 
        KeyImpl.intern("DAYF"), KeyImpl.intern("VAR1NAME"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("DISPLAYMSG"), KeyImpl.intern("GC_USERONLINE_LIST"), KeyImpl.intern("ONLINE"), KeyImpl.intern("WINFLAG"), KeyImpl.intern("FEDNAME"), KeyImpl.intern("FEDID"), 
        KeyImpl.intern("TFEDID"), KeyImpl.intern("TFEDTAG"), KeyImpl.intern("DPFLAG"), KeyImpl.intern("NIC"), KeyImpl.intern("VAR1") };
  }
}
