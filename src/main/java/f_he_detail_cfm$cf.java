/*
 * Serves one discussion thread page per request. call reads URL, form, session and client values
 * and loads the thread row into query h. It then takes exactly one path, chosen by which URL
 * parameters are present: no thread id, a sticky toggle, close or accept-answer, notification
 * preference, an admin close or verify, or the default view. The default view checks mute, sign-in
 * and account flags and accepts a posted reply after token, duplicate, length and rate checks,
 * notifying the owner by mail or private message. Unless an action set MESSAGEPOSTEDFLAG, it then
 * renders the thread, up to 20 replies and the reply form. All state lives in the page context
 * scopes, addressed through the keys table that the constructor fills.
 */
import java.nio.charset.StandardCharsets;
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Instances hold only the key table, the empty import table and fixed metadata. Every per-request
 * value is read from and written to the PageContext scopes passed into call, so nothing computed
 * during one call is kept on the object for the next. The function and thread hooks at the end
 * have nothing to dispatch.
 */
public final class f_he_detail_cfm$cf extends PageImpl {

  /**
   * Set to an empty array in the constructor. getImportDefintions does not hand this field out; it
   * builds a fresh empty array on each call instead.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned variable-name keys filled by initKeys. Every keys[n] reference in call depends on the
   * position of its name in that array literal, so inserting, removing or reordering a name there
   * silently changes which variable each later reference reads or writes. For example, position 7
   * is HTBL, which every table name is built from.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * Fills keys before anything else, then sets the empty import and udf tables, then records the
   * page source. call indexes keys directly, so it relies on this constructor having completed.
   */
  public f_he_detail_cfm$cf( PageSource ps ) {
    initKeys();
    imports=new ImportDefintion[0];
    // The page declares no functions, so the inherited udfs table is empty and matches udfCall
    // returning null and threadCall doing nothing.
    udfs=new UDFProperties[0];
    this.setPageSource(ps);
  }
  
  /**
   * The metadata getters below return fixed literals; none of them is computed from the request or
   * the page source at run time.
   */
  public final long getVersion() {
    return -3667992527742311643l;
  }

  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified() {
    return 1586122766013l;
  }
  
  public final long getSourceLength() {
    return 34642l;
  }
  
  public final long getCompileTime() {
    return 1586423621362l;
  }
  
  public final int getHash() {
    return 764567703;
  }
  
  /**
   * Runs the whole page for one request and returns null. Output goes through pc.write. A tag
   * whose doEndTag answers SKIP_PAGE makes this method throw a page-scope Abort, which ends the
   * remaining output. Any exception that a tag's doCatch does not absorb leaves through the throws
   * clause.
   */
  public final Object call(PageContext pc ) throws Throwable {
    PageContextImpl pci=(PageContextImpl)pc;
    // MAXCHAR, 2000, is the single post length limit. It caps the stored reply text, feeds both
    // client-side counters on the textarea, and is shown as the limit next to the reply box, so
    // changing it here changes all four places at once.
    pc.us().set(keys[0], Caster.toDouble(2000.0));
    pc.write("\r\n");
    // cfparam for session.hearchive. getVariableEL returns the NULL sentinel instead of throwing
    // when the variable is absent, and the identity comparison against that same sentinel detects
    // absence. The empty-string default is then handed to subparam with __setting true. An
    // existing value is passed through with __setting false, with no range (NaN) and no length
    // limit (-1).
    Object __cfparam = VariableInterpreter.getVariableEL(pc, "session.hearchive",
            NullSupportHelper.NULL(pc));
    boolean __setting = false;
    if (NullSupportHelper.NULL(pc) == __cfparam) {
      Object __defaultValue = "";
      if (__defaultValue == null) {
        throw new ExpressionException(new StringBuilder("The required parameter [")
                .append("session.hearchive").append("] was not provided.").toString());
      }
      __cfparam = __defaultValue;
      __setting = true;
    }
    pci.subparam("any", "session.hearchive", __cfparam, Double.NaN, Double.NaN, null, -1, __setting);
    pc.write("\r\n");
    // url.ch falls back to the string "1" when the request has no ch parameter. The later read of
    // url CH without a fallback value, and every link that repeats ch, depend on this step having
    // run first.
    __cfparam = VariableInterpreter.getVariableEL(pc, "url.ch", NullSupportHelper.NULL(pc));
    __setting = false;
    if (NullSupportHelper.NULL(pc) == __cfparam) {
      Object __defaultValue = "1";
      if (__defaultValue == null) {
        throw new ExpressionException(new StringBuilder("The required parameter [").append("url.ch")
                .append("] was not provided.").toString());
      }
      __cfparam = __defaultValue;
      __setting = true;
    }
    pci.subparam("any", "url.ch", __cfparam, Double.NaN, Double.NaN, null, -1, __setting);
    pc.write("\r\n");
    // hTbl falls back to "he". As variables HTBL it is the base of every table name below, for
    // example he, he_s, he2, he_old and he2_old, and of the included list page name f_he.cfm.
    __cfparam = VariableInterpreter.getVariableEL(pc, "variables.hTbl", NullSupportHelper.NULL(pc));
    __setting = false;
    if (NullSupportHelper.NULL(pc) == __cfparam) {
      Object __defaultValue = "he";
      if (__defaultValue == null) {
        throw new ExpressionException(new StringBuilder("The required parameter [").append("hTbl")
                .append("] was not provided.").toString());
      }
      __cfparam = __defaultValue;
      __setting = true;
    }
    pci.subparam("any", "variables.hTbl", __cfparam, Double.NaN, Double.NaN, null, -1, __setting);
    // FRF is passed through escUrlPart in place before it is written into any href, form action or
    // redirect script. An unset FRF becomes the empty string because of the "" fallback in the
    // get.
    pc.us().set(keys[13], escUrlPart(Caster.toString(pc.us().get(keys[13], ""))));
    // url.RANURL gets the same in-place escaping with the same empty-string fallback. Later links
    // pass it through another page's urlPart as well.
    pc.urlScope().set(keys[14], escUrlPart(Caster.toString(pc.urlScope().get(keys[14], ""))));
    // Unlike the two reads above, this one has no fallback value. It relies on the url.ch cfparam
    // earlier in call having guaranteed that CH exists.
    pc.urlScope().set(keys[15], escUrlPart(Caster.toString(pc.urlScope().get(keys[15]))));
    pc.write("\r\n");
    // A session USERID marks a signed-in visitor: S_USERID then holds that id, and otherwise the
    // empty string. Later checks such as Len(S_USERID) = 0, the owner comparisons against
    // h.USERID, and the mute lock name all read S_USERID, not the session directly.
    if (ParameterExists.call(pc, "session.USERID")) {
      pc.write("\r\n\t");
      pc.us().set(keys[1], pc.sessionScope().get(keys[2]));
      pc.write("\r\n\t");
      // C_SCREEN comes from client.SCREEN when present and is 1 otherwise, including for visitors
      // who are not signed in. Only the value 0 turns on the extra profile link beside the thread
      // author and each reply author.
      if (ParameterExists.call(pc, "client.SCREEN")) {
        pc.write("\r\n\t\t");
        pc.us().set(keys[3], pc.clientScope().get(keys[4]));
        pc.write("\r\n\t");
      } else {
        pc.write("\r\n\t\t");
        pc.us().set(keys[3], ConstantsDouble.__1);
        pc.write("\r\n\t");
      }
      pc.write("\r\n");
    } else {
      pc.write("\r\n\t");
      pc.us().set(keys[1], "");
      pc.write("\r\n\t");
      pc.us().set(keys[3], ConstantsDouble.__1);
      pc.write("\r\n");
    }
    pc.write("\r\n\r\n");
    // ParameterExists yields a boolean, and comparing it with "NO" gives 0 when it is false, so
    // this (x ? 0 : 1) != 0 form reads "url.HI is absent". The same inverted-ternary shape is used
    // across call to turn comparisons into branch conditions: compare(...) != 0 ? 0 : 1 is true on
    // equality.
    if ((Operator.compare(ParameterExists.call(pc, "url.HI"), "NO") != 0 ? 0 : 1) != 0) {
      pc.write("\r\n\t");
      // Without a thread id, the list page f_he.cfm is included and none of the detail logic below
      // runs. The name here is fixed, unlike the later includes, which build it from HTBL.
      pc.doInclude("f_he.cfm", false);
      pc.write("\r\n");
    } else {
      pc.write("\r\n\r\n");
      // a non-numeric or blank thread id falls back to 0
      if (((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[5])), "NO") != 0 ? 0 : 1) == 0
              && !Operator.ct(pc.urlScope().get(keys[5]), " ") ? 0 : 1) != 0) {
        pc.urlScope().set(keys[5], ConstantsDouble._0);
      }
      pc.write("\r\n");
      // outputStart and outputEnd bracket each tag and each enabled output block, and outputEnd
      // sits in a finally. Output state is therefore restored even when the body or the tag
      // throws.
      pc.outputStart();
      try {
        // Query tag lifecycle, repeated for every query on this page. use takes a pooled tag
        // instance and the setters configure it. When doStartTag does not skip the body, initBody
        // captures the SQL written inside the do/while, and doAfterBody returning EVAL_BODY_AGAIN
        // repeats it. Errors go to doCatch; popBody undoes initBody when the body was buffered.
        // doFinally and doEndTag close the tag, and reuse hands the instance back to the pool in
        // finally whatever happened.
        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_detail.cfm:22");
        try {
          query.hasBody(true);
          // The datasource name comes from variables DS for every query on this page except the
          // removal-flag lookup, which uses application DS_GCC.
          query.setDatasource(pc.us().get(keys[6]));
          // The result is stored as query h in the variables scope. getCollection(KeyConstants._H)
          // and column reads such as h.USERID, h.TYPE or h.NLONG read it from here on. The EMF and
          // CO branches replace h by running another query with the same name.
          query.setName("h");
          int doStartTag = query.doStartTag();
          if (doStartTag != Tag.SKIP_BODY) {
            pc.initBody(query, doStartTag);
            try {
              do {
                // Inside a query body, write emits literal SQL text and writePSQ emits each
                // interpolated value through the query tag's value handling. Anything written with
                // plain write, such as DOQUERY later, goes into the statement as it stands.
                pc.write("select * from ");
                // The table name is HTBL followed directly by session HEARCHIVE. With HTBL "he"
                // and an empty HEARCHIVE the statement reads select * from he where id=<HI>; a
                // non-empty HEARCHIVE selects a differently named table.
                pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                pc.write(" where id=");
                pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
              } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable e) {
              query.doCatch(e);
            } finally {
              // EVAL_BODY_INCLUDE writes the body straight through without a pushed buffer.
              // popBody is therefore called only for the other start results, so it pops exactly
              // what initBody pushed.
              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                pc.popBody();
              }
              query.doFinally();
            }
          }
          // SKIP_PAGE from doEndTag ends page processing by throwing a page-scope Abort. The inner
          // finally still returns the tag to the pool and the outer finally still calls outputEnd.
          if (query.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
        } finally {
          pci.reuse(query);
        }
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\r\n");
      // No row for HI: the langd640 text is shown and none of the action branches or the thread
      // view run.
      if ((Operator.compare(VariableUtilImpl.recordcount(pc,
              pc.us().getCollection(KeyConstants._H)), 0.0) != 0 ? 0 : 1) != 0) {
        pc.write("\r\n\t");
        pc.outputStart();
        try {
          pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          // Evaluate resolves a variable whose name is assembled at run time; with XW set to "x"
          // this reads application.langd640_x. Every message text on the page is fetched the same
          // way, as a fixed application-variable prefix plus the XW suffix.
          pc.write(Caster.toString(Evaluate.call(pc,
                  new Object[]{"application.langd640_".concat(Caster.toString(pc.us().get(keys[9])))})));
          pc.write("</td></tr></table></td></tr></table>");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
      } else if ((((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
              KeyConstants._TYPE), 200.0) >= 0 ? 0 : 1) != 0 && (Operator.compare(Evaluate.call(pc,
              new Object[]{"application.s_hetype"
              .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), KeyConstants._TYPE)))
              .concat("_access")}), pc.sessionScope().get(keys[10])) <= 0 ? 0 : 1) != 0 ? 1 : 0)
              != 0 && (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[2]),
              pc.us().get(keys[1])) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
        // Reached when three conditions hold: the thread TYPE is below 200, the value of
        // application.s_hetype<TYPE>_access is greater than session ADMINFLAG, and the visitor is
        // not the thread owner (h.USERID differs from S_USERID). For example, TYPE 15 with an
        // access value of 2 and ADMINFLAG 1 lands here unless the visitor wrote the thread.
        pc.write("\r\n\t");
        pc.outputStart();
        try {
          pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          pc.write(Caster.toString(Evaluate.call(pc,
                  new Object[]{"application.langd641_".concat(Caster.toString(pc.us().get(keys[9])))})));
          pc.write("</td></tr></table></td></tr></table>");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
      } else if (ParameterExists.call(pc, "url.STICKY")) {
        // The sticky toggle runs only for ADMINFLAG above 2 while HEARCHIVE is empty. Anyone else
        // who requests it gets no output from this branch, not even a message.
        pc.write("\r\n\t");
        if (((Operator.compare(pc.sessionScope().get(keys[10]), 2.0) <= 0 ? 0 : 1) != 0
                && (Operator.compare(pc.sessionScope().get(keys[8]), "") != 0 ? 0 : 1) != 0 ? 1
                : 0) != 0) {
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_he_detail.cfm:30");
            try {
              query.hasBody(true);
              query.setDatasource(pc.us().get(keys[6]));
              // Query s checks whether HI already has a row in the <HTBL>_s table. Its row count
              // decides between insert and delete below, so each request flips the sticky state.
              query.setName("s");
              int doStartTag = query.doStartTag();
              if (doStartTag != Tag.SKIP_BODY) {
                pc.initBody(query, doStartTag);
                try {
                  do {
                    pc.write("select id from ");
                    pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                    pc.write("_s where id=");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                  } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable e) {
                  query.doCatch(e);
                } finally {
                  if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                    pc.popBody();
                  }
                  query.doFinally();
                }
              }
              if (query.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
            } finally {
              pci.reuse(query);
            }
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t\t");
          // No row in s means the thread is not yet sticky, so a row is inserted. Otherwise the
          // existing row is deleted.
          if ((Operator.compare(VariableUtilImpl.recordcount(pc,
                  pc.us().getCollection(KeyConstants._S)), 0.0) != 0 ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:32");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      pc.write("insert into ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("_s (id,nic) values (");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write(",'");
                      // Only the first 10 characters of the session USERNAME go into the nic
                      // column, for example a 14-character name is stored as its first 10.
                      pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[11])), 10.0));
                      pc.write("')");
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            // ERRORMSG carries the result text to the confirmation box written after this if/else,
            // which is shared by both outcomes.
            pc.us().set(keys[12], "Stick created");
            pc.write("\r\n\t\t");
          } else {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:35");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      pc.write("delete from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("_s where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[12], "Sticky removed");
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pc.write(Caster.toString(pc.us().get(keys[12])));
            pc.write("<br><a href=");
            pc.write(Caster.toString(pc.us().get(keys[13])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
            pc.write("f=");
            pc.write(Caster.toString(pc.us().get(keys[7])));
            pc.write("&ch=");
            pc.write(Caster.toString(pc.urlScope().get(keys[15])));
            // The Continue link and the script redirect share one target: the list view for HTBL
            // with the current RANURL and CH. The script follows it after 2000 ms, so a visitor
            // who does nothing is sent back automatically.
            pc.write(">Continue</a></td></tr></table></td></tr></table><script>setTimeout('location.href=\"");
            pc.write(Caster.toString(pc.us().get(keys[13])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
            pc.write("f=");
            pc.write(Caster.toString(pc.us().get(keys[7])));
            pc.write("&ch=");
            pc.write(Caster.toString(pc.urlScope().get(keys[15])));
            pc.write("\"',2000);</script>");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t\t");
          // Cleared after display, because ERRORMSG is the message slot that other paths in the
          // same request scope also write and test by length.
          pc.us().set(keys[12], "");
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      } else if (ParameterExists.call(pc, "url.CL")) {
        pc.write("\r\n\t");
        // Closing is allowed only while HEARCHIVE is empty, and only when either the visitor owns
        // the thread or ADMINFLAG is at least 3 with CL equal to 0. A non-owner admin passing a
        // reply id in CL is refused. A refused request produces no output from this branch.
        if ((((Operator.compare(pc.us().get(keys[1]),
                pc.get(pc.us().getCollection(KeyConstants._H), keys[2])) != 0 ? 0 : 1) == 0
                && ((Operator.compare(pc.sessionScope().get(keys[10]), 3.0) < 0 ? 0 : 1) != 0
                && (Operator.compare(pc.urlScope().get(keys[16]), 0.0) != 0 ? 0 : 1) != 0 ? 1 : 0)
                == 0 ? 0 : 1) != 0
                && (Operator.compare(pc.sessionScope().get(keys[8]), "") != 0 ? 0 : 1) != 0 ? 1
                : 0) != 0) {
          pc.write("\r\n\t\t");
          // An already closed thread (CLOSEFLAG 1) or a non-numeric CL stops here with the
          // langd642 text, and nothing is written to the database.
          if (((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[17]),
                  1.0) != 0 ? 0 : 1) == 0 && (Operator.compare(IsNumeric.call(pc,
                  pc.urlScope().get(keys[16])), "NO") != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[12], Evaluate.call(pc,
                    new Object[]{"application.langd642_".concat(Caster.toString(pc.us().get(keys[9])))}));
            pc.write("\r\n\t\t\t\r\n\t\t");
          } else {
            pc.write("\r\n\t\t\t");
            // DOQUERY holds extra SET clauses appended to the close update below. It stays empty
            // when no reply is chosen, so the update then only sets closeflag.
            pc.us().set(keys[18], "");
            pc.write("\r\n\t\t\t");
            // CL greater than 0 names a reply row in the <HTBL>2 table, to be recorded as the
            // chosen answer. CL 0 closes the thread without choosing one.
            if ((Operator.compare(pc.urlScope().get(keys[16]), 0.0) <= 0 ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:49");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  // Query c reads the chosen reply by its own id, not by thread, so the BELONGTO
                  // check below is what ties it to this thread.
                  query.setName("c");
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        pc.write("select * from ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.write("2 where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[16])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              // The reply must belong to this thread, meaning its BELONGTO equals HI. For a reply
              // id from another thread, or one that does not exist, DOQUERY stays empty and the
              // thread is closed with no answer recorded.
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._C),
                      keys[19]), pc.urlScope().get(keys[5])) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                // TEMP1 is the number of minutes from the thread's DATETIME to the reply's
                // DATETIME; DateDiff with "n" counts minutes.
                pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "n",
                        Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), pc.getTimeZone()),
                        Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._C), keys[21]), pc.getTimeZone()))));
                pc.write("\r\n\t\t\t\t\t");
                // Values above 30000 are clamped to 30001. For example, a reply 45000 minutes
                // after the thread stores atime 30001, while one after 30000 minutes keeps 30000.
                if ((Operator.compare(pc.us().get(keys[20]), 30000.0) <= 0 ? 0 : 1) != 0) {
                  pc.us().set(keys[20], Caster.toDouble(30001.0));
                }
                pc.write("\r\n\t\t\t\t\t");
                // Builds the answer columns, for example
                // ,apost=57,auserid=12,ausernic='ab',atime=30 for reply 57 by user 12 after 30
                // minutes. DOQUERY is later written with write rather than writePSQ, so single
                // quotes in the nickname are doubled here by Replace to keep it inside its quoted
                // literal.
                pc.us().set(keys[18],
                        ",apost=".concat(Caster.toString(pc.urlScope().get(keys[16])))
                        .concat(",auserid=")
                        .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._C), keys[2])))
                        .concat(",ausernic='")
                        .concat(Replace.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._C), keys[22])),
                        "'", "''", "ALL"))
                        .concat("',atime=")
                        .concat(Caster.toString(pc.us().get(keys[20]))));
                pc.write("\r\n\t\t\t\t\t");
                // When a user with ADMINFLAG 3 or more closes a thread owned by someone else,
                // DOQUERY is prefixed with a quoted copy of the thread's NLONG. The note appended
                // to that copy names the session USERNAME and the current date and time, with
                // texts langc2659 and langc2660.
                if (((Operator.compare(pc.sessionScope().get(keys[10]), 3.0) < 0 ? 0 : 1)
                        != 0 && (Operator.compare(pc.us().get(keys[1]),
                        pc.get(pc.us().getCollection(KeyConstants._H), keys[2])) == 0
                        ? 0 : 1) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n\t\t\t\t\t\t");
                  pc.us().set(keys[18],
                          ",'"
                          .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[23])))
                          .concat("<br><br><font color=#804000>")
                          .concat(Caster.toString(Evaluate.call(pc,
                          new Object[]{"application.langc2659_".concat(Caster.toString(pc.us().get(keys[9])))})))
                          .concat(" ")
                          .concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat(" ")
                          .concat(Caster.toString(Evaluate.call(pc,
                          new Object[]{"application.langc2660_".concat(Caster.toString(pc.us().get(keys[9])))})))
                          .concat(" ")
                          .concat(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd"))
                          .concat(" ").concat(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"))
                          .concat("</font>'").concat(Caster.toString(pc.us().get(keys[18]))));
                  pc.write("\r\n\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:60");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      // One tag body runs five statements in order. It marks the thread closed
                      // with the DOQUERY columns, copies the thread row to <HTBL>_old, copies its
                      // replies to <HTBL>2_old, and then deletes both sets of live rows. The
                      // update must come first so the archived copy carries closeflag and the
                      // answer columns, and the copies must come before the deletes or there would
                      // be nothing left to copy.
                      pc.write("\r\n\t\t\tupdate ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" set closeflag=1 ");
                      pc.write(Caster.toString(pc.us().get(keys[18])));
                      pc.write(" where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write(";\r\n\t\t\tinsert into ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("_old select * from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write(";\r\n\t\t\tinsert into ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2_old select * from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2 where belongto=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write(";\r\n\t\t\tdelete from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write(";\r\n\t\t\tdelete from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2 where belongto=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("\r\n\t\t\t\t");
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            // MESSAGEPOSTEDFLAG is tested elsewhere only for existence, so any value marks that an
            // action has finished. This branch itself shows its message and the list page
            // regardless.
            pc.us().set(keys[24], ConstantsDouble._1);
            pc.write("\r\n\t\t\t");
            // CL 0 selects the langd642 text, and a close with a reply id selects langd643.
            if ((Operator.compare(pc.urlScope().get(keys[16]), 0.0) != 0 ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[12], Evaluate.call(pc,
                      new Object[]{"application.langd642_".concat(Caster.toString(pc.us().get(keys[9])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            } else {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[12], Evaluate.call(pc,
                      new Object[]{"application.langd643_".concat(Caster.toString(pc.us().get(keys[9])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            // ERRORMSG is written without encoding. On this path it holds only texts fetched from
            // the application scope.
            pc.write(Caster.toString(pc.us().get(keys[12])));
            pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t\t");
          // The list page name is built from HTBL, so "he" gives f_he.cfm.
          pc.doInclude("f_".concat(Caster.toString(pc.us().get(keys[7]))).concat(".cfm"), false);
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      } else {
        pc.write("\r\n\t");
        // Notification preference: only the thread owner (session USERID equal to h.USERID) or a
        // user with ADMINFLAG 1 or more may change it. Others get no output from this part.
        if (ParameterExists.call(pc, "url.EMF")) {
          pc.write("\r\n\t\t");
          if (((Operator.compare(pc.sessionScope().get(keys[2]),
                  pc.get(pc.us().getCollection(KeyConstants._H), keys[2])) != 0 ? 0 : 1) == 0
                  && (Operator.compare(pc.sessionScope().get(keys[10]), 1.0) < 0 ? 0 : 1) == 0
                  ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            // The value must be exactly "0", "1" or empty, and anything else is ignored without
            // output. Empty is rewritten to null, so 0, 1 and null are the only values this branch
            // writes to emailflag.
            if ((((Operator.compare(pc.urlScope().get(keys[25]), "0") != 0 ? 0 : 1) == 0
                    && (Operator.compare(pc.urlScope().get(keys[25]), "1") != 0 ? 0 : 1) == 0
                    ? 0 : 1) == 0
                    && (Operator.compare(pc.urlScope().get(keys[25]), "") != 0 ? 0 : 1) == 0
                    ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              if ((Operator.compare(pc.urlScope().get(keys[25]), "") != 0 ? 0 : 1) != 0) {
                pc.urlScope().set(keys[25], "null");
              }
              pc.write("\r\n\t\t\t\t");
              // After the empty case has been rewritten to "null", 0 picks langd644, 1 picks
              // langd645, and the null case falls through to langd646.
              if ((Operator.compare(pc.urlScope().get(keys[25]), 0.0) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd644_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write(".\r\n\t\t\t\t\t\r\n\t\t\t\t");
              } else if ((Operator.compare(pc.urlScope().get(keys[25]), 1.0) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd645_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t");
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd646_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:94");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        // The update targets the same HTBL plus HEARCHIVE table that h was read
                        // from. h is then reloaded from that table so the rendered thread and its
                        // links reflect the new flag.
                        pc.write("update ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(" set emailflag=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[25])));
                        pc.write(" where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:95");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  query.setName("h");
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        pc.write("select * from ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(" where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        } else if (ParameterExists.call(pc, "url.CO")) {
          pc.write("\r\n\t\t");
          // CO actions need ADMINFLAG above 0. A zero or lower value only sets the langc1402 text
          // and changes nothing.
          if ((Operator.compare(pc.sessionScope().get(keys[10]), 0.0) > 0 ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[12], Evaluate.call(pc,
                    new Object[]{"application.langc1402_".concat(Caster.toString(pc.us().get(keys[9])))}));
            pc.write("\r\n\t\t\t\r\n\t\t");
          } else if ((Operator.compare(pc.urlScope().get(keys[26]), 101.0) != 0 ? 0 : 1) != 0) {
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:104");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      // CO 101 closes and archives without deleting. The update sets closeflag and
                      // the last-poster fields and appends a closing note with USERNAME and the
                      // current time to NLONG. The row and its replies are then copied to the _old
                      // tables while the live rows stay in place.
                      pc.write("update ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" set closeflag=1, lastuserid=");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
                      pc.write(",lastusernic='");
                      // lastusernic keeps the first 20 characters of USERNAME, the same limit used
                      // when a reply row and the thread's last poster are stored.
                      pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[11])), 20.0));
                      pc.write("',lastpost=");
                      pc.writePSQ(Caster.toString(Now.call(pc)));
                      pc.write(",nlong='");
                      pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[23])));
                      pc.write("<br><br><font color=#804000>Thread closed by ");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
                      pc.write(" on ");
                      pc.writePSQ(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd"));
                      pc.write(" ");
                      pc.writePSQ(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"));
                      pc.write("</font>' where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("; insert into ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("_old select * from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("; insert into ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2_old select * from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2 where belongto=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");
            // CH is normalized with the same non-numeric-or-space rule used for HI: a value that
            // is not numeric or contains a space becomes 0.
            if (((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[15])), "NO") != 0 ? 0
                    : 1) == 0 && !Operator.ct(pc.urlScope().get(keys[15]), " ") ? 0 : 1) != 0) {
              pc.urlScope().set(keys[15], ConstantsDouble._0);
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:107");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                // h is reloaded from the HTBL table itself, without the HEARCHIVE suffix, with CH
                // as the id value.
                query.setName("h");
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      pc.write("select * from ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write(" where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[12], Evaluate.call(pc,
                    new Object[]{"application.langd647_".concat(Caster.toString(pc.us().get(keys[9])))}));
            pc.write("\r\n\t\t\t\r\n\t\t\t");
            // This flag makes the thread view below be skipped and the list page be included after
            // the message box.
            pc.us().set(keys[24], ConstantsDouble._1);
            pc.write("\r\n\t\t");
          } else if ((Operator.compare(pc.urlScope().get(keys[26]), 121.0) != 0 ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            // CO 121 marks a thread as verified by rewriting its NSHORT text. A title starting
            // with Pending has "Pending - " replaced by "Verified - ", so "Pending - Login fails"
            // becomes "Verified - Login fails". A title already starting with Verified is left
            // alone. Any other title gets "Verified - " prefixed and a note appended to NLONG.
            if ((Operator.compare(Left.call(pc,
                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])),
                    7.0), "Pending") != 0 ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:113");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        pc.write("update ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.write(" set nshort='");
                        // Replace changes every occurrence of "Pending - ", and Trim removes outer
                        // spaces before the value is stored.
                        pc.writePSQ(Trim.call(pc, Replace.call(pc,
                                Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])),
                                "Pending - ", "Verified - ", "ALL")));
                        pc.write("' where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:114");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  query.setName("h");
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        pc.write("select * from ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(" where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[12], Evaluate.call(pc,
                      new Object[]{"application.langd648_".concat(Caster.toString(pc.us().get(keys[9])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            } else if ((Operator.compare(Left.call(pc,
                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])),
                    8.0), "Verified") != 0 ? 0 : 1) != 0) {
              // A title already starting with Verified needs no change, so no query runs and
              // ERRORMSG stays as it was.
              pc.write("\r\n\t\t\t");
            } else {
              pc.write("\r\n\t\t\t\t");
              // TEMP1 is reused as scratch for the new title, for example "Login fails" becomes
              // "Verified - Login fails". It is trimmed when written into the update.
              pc.us().set(keys[20], "Verified - "
                      .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27]))));
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:120");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        // Both NSHORT and NLONG change in one statement; NLONG gains a note naming
                        // USERNAME with the current date and time.
                        pc.write("update ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.write(" set nshort='");
                        pc.writePSQ(Trim.call(pc, Caster.toString(pc.us().get(keys[20]))));
                        pc.write("',nlong='");
                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[23])));
                        pc.write("<br><br><font color=#804000>Verified by ");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
                        pc.write(" on ");
                        pc.writePSQ(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd"));
                        pc.write(" ");
                        pc.writePSQ(TimeFormat.call(pc, Now.call(pc), "hh:mm tt"));
                        pc.write("</font>' where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                        "/var/www/html/ucc/f_he_detail.cfm:121");
                try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(keys[6]));
                  query.setName("h");
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                    pc.initBody(query, doStartTag);
                    try {
                      do {
                        pc.write("select * from ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(" where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                      } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable e) {
                      query.doCatch(e);
                    } finally {
                      if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                      }
                      query.doFinally();
                    }
                  }
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  pci.reuse(query);
                }
              } finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              // Both verify paths end with the same langd648 text after reloading h.
              pc.us().set(keys[12], Evaluate.call(pc,
                      new Object[]{"application.langd648_".concat(Caster.toString(pc.us().get(keys[9])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n\t");
        // MUTEMSG collects the reason, if any, that the reply form must not be shown. A non-empty
        // value replaces the form with a message box.
        pc.us().set(keys[28], "");
        pc.write("\r\n\t");
        // a muted user is flagged by a server-scope variable
        Lock lock = (Lock) pci.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_he_detail.cfm:128");
        try {
          // The lock name equals the server variable name checked inside, minus the "server."
          // prefix; SERVER_TYPE "x" with S_USERID 12 gives x_mute12. The ReadOnly type lets
          // readers run together but waits for any exclusive lock of that name, for up to 20
          // seconds.
          lock.setName(Caster.toString(pc.applicationScope().get(keys[29])).concat("_mute")
                  .concat(Caster.toString(pc.us().get(keys[1]))));
          lock.setType("ReadOnly");
          lock.setTimeout("20");
          lock.setId("82701");
          int doStartTag = lock.doStartTag();
          if (doStartTag != Tag.SKIP_BODY) {
            pc.initBody(lock, doStartTag);
            try {
              do {
                pc.write("\r\n\t\t");
                // A defined server.<SERVER_TYPE>_mute<S_USERID> variable, whatever its value, sets
                // the langd649 text.
                if (IsDefined.call(pc,
                        "server.".concat(Caster.toString(pc.applicationScope().get(keys[29])))
                        .concat("_mute").concat(Caster.toString(pc.us().get(keys[1]))))) {
                  pc.us().set(keys[28], Evaluate.call(pc,
                          new Object[]{"application.langd649_".concat(Caster.toString(pc.us().get(keys[9])))}));
                }
                pc.write("\r\n\t");
              } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable e) {
              lock.doCatch(e);
            } finally {
              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                pc.popBody();
              }
              lock.doFinally();
            }
          }
          if (lock.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
        } finally {
          pci.reuse(lock);
        }
        pc.write("\r\n\t");
        // The checks below replace any mute text. A visitor who is not signed in gets a sign-in
        // prompt, CONFIRMFLAG 0 gets langd650, and ACTIVEFLAG 0 gets langd651 unless the thread
        // TYPE is 91.
        if ((Operator.compare(Len.call(pc, pc.us().get(keys[1])), 0.0) != 0 ? 0 : 1) != 0) {
          pc.write("\r\n\t\t");
          // The prompt is a small HTML block: the langc1403 text beside a button-style link to the
          // main page labelled with langc1404.
          pc.us().set(keys[28],
                  "<table><tr><td>  "
                  .concat(Caster.toString(Evaluate.call(pc,
                  new Object[]{"application.langc1403_".concat(Caster.toString(pc.us().get(keys[9])))})))
                  .concat("  </td><td width=5></td><td>  <table cellspacing=0 cellpadding=0><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png><a href=i.cfm?p=main><b>")
                  .concat(Caster.toString(Evaluate.call(pc,
                  new Object[]{"application.langc1404_".concat(Caster.toString(pc.us().get(keys[9])))})))
                  .concat("</b></a></td><td><img src=i/f/g_box3_r.png></td></tr></table>  </td></tr></table>"));
          pc.write("\r\n\t\t\r\n\t");
        } else if ((Operator.compare(pc.sessionScope().get(keys[30]), 0.0) != 0 ? 0 : 1) != 0) {
          pc.write("\r\n\t\t");
          // An unconfirmed account (session CONFIRMFLAG 0) cannot reply anywhere.
          pc.us().set(keys[28], Evaluate.call(pc,
                  new Object[]{"application.langd650_".concat(Caster.toString(pc.us().get(keys[9])))}));
          pc.write("\r\n\t\t\r\n\t");
        } else if (((Operator.compare(pc.sessionScope().get(keys[31]), 0.0) != 0 ? 0 : 1) != 0
                && (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                KeyConstants._TYPE), 91.0) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
          pc.write("\r\n\t\t");
          // An inactive account (session ACTIVEFLAG 0) may still reply in TYPE 91 threads; the
          // status line in the notice block reports the same flag.
          pc.us().set(keys[28], Evaluate.call(pc,
                  new Object[]{"application.langd651_".concat(Caster.toString(pc.us().get(keys[9])))}));
          pc.write("\r\n\t\t\r\n\t");
        }
        pc.write("\r\n\r\n\t");
        // Three outcomes: a message box when MUTEMSG is set, the langd652 text when the thread is
        // closed (CLOSEFLAG 1), and otherwise reply handling followed by the form.
        if ((Operator.compare(Len.call(pc, pc.us().get(keys[28])), 0.0) <= 0 ? 0 : 1) != 0) {
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pc.write(Caster.toString(pc.us().get(keys[28])));
            pc.write("</td></tr></table></td></tr></table>");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t");
        } else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[17]),
                1.0) != 0 ? 0 : 1) != 0) {
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pc.write(Caster.toString(Evaluate.call(pc,
                    new Object[]{"application.langd652_".concat(Caster.toString(pc.us().get(keys[9])))})));
            pc.write("</td></tr></table></td></tr></table>");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t");
        } else {
          pc.write("\r\n\t\t");
          // ERRORMSG is reset so that only a message set by the reply checks below appears in the
          // box before the form.
          pc.us().set(keys[12], "");
          pc.write("\r\n\t\t");
          // A submission is processed only when form FORUM2, form BUTTONCHECK and session
          // BUTTONCHECK all exist. A plain visit without a post goes straight to the form.
          if (((ParameterExists.call(pc, "form.FORUM2")
                  && ParameterExists.call(pc, "form.BUTTONCHECK") ? 1 : 0) != 0
                  && ParameterExists.call(pc, "session.BUTTONCHECK") ? 1 : 0) != 0) {
            pc.write("\r\n\t\t\t");
            // The posted BUTTONCHECK must equal the session token written into the most recently
            // rendered form. A mismatch, such as submitting an older copy of the form after a
            // newer one was rendered, sets langd653 and stores nothing.
            if ((Operator.compare(pc.sessionScope().get(keys[32]),
                    pc.formScope().get(keys[32])) == 0 ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[12], Evaluate.call(pc,
                      new Object[]{"application.langd653_".concat(Caster.toString(pc.us().get(keys[9])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            } else {
              pc.write("\r\n\r\n\t\t\t\t");
              // First post in this session: the last-post text starts empty and its time is set to
              // one day ago. The five-second check below then sees 86400 seconds and passes.
              if ((Operator.compare(ParameterExists.call(pc, "session.HELASTPOST"), "NO") != 0 ? 0
                      : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                pc.sessionScope().set(keys[33], "");
                pc.write("\r\n\t\t\t\t\t");
                pc.sessionScope().set(keys[34], DateAdd.call(pc, "d", -1.0, Now.call(pc)));
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t\t");
              // LASTPOSTSEC is the whole number of seconds since the previous post in this
              // session.
              pc.us().set(keys[35], Caster.toRef(DateDiff.call(pc, "s",
                      Caster.toDate(pc.sessionScope().get(keys[34]), pc.getTimeZone()), Now.call(pc))));
              pc.write("\r\n\t\t\t\t");
              // The checks run in this order on the trimmed text: empty, shorter than 5
              // characters, identical to the previous post, then posted within 5 seconds of it.
              // The first that matches sets the message, and the rest are skipped.
              pc.formScope().set(keys[36], Trim.call(pc, Caster.toString(pc.formScope().get(keys[36]))));
              pc.write("\r\n\t\t\t\t");
              if ((Operator.compare(Len.call(pc, pc.formScope().get(keys[36])), 0.0) != 0 ? 0
                      : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd654_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
              } else if ((Operator.compare(Len.call(pc, pc.formScope().get(keys[36])), 5.0) >= 0
                      ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                // For example, "okay" has length 4 and lands here, while "hello" with length 5
                // passes.
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd655_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
              } else if ((Operator.compare(pc.formScope().get(keys[36]),
                      pc.sessionScope().get(keys[33])) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                // Identical to the session's previous post text, so the post is rejected.
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langd656_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
                // Clearing the field leaves the textarea empty instead of refilling it with the
                // rejected duplicate.
                pc.formScope().set(keys[36], "");
                pc.write("\r\n\t\t\t\t");
              } else if ((Operator.compare(pc.us().get(keys[35]), 5.0) >= 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                // The message includes the remaining wait: Evaluate computes "5-" plus
                // LASTPOSTSEC, so a post 2 seconds after the last one shows 3.
                pc.us().set(keys[12],
                        Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd657_".concat(Caster.toString(pc.us().get(keys[9])))}))
                        .concat(" ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"5-".concat(Caster.toString(pc.us().get(keys[35])))})))
                        .concat(" ")
                        .concat(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd658_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
              } else {
                pc.write("\r\n\t\t\t\t\t");
                // HTMLFLAG starts at 0 and becomes 1 only for ADMINFLAG 1 or more with form
                // HTMLFLAG equal to 1. Everyone else is treated as plain text, whatever the form
                // sends.
                pc.us().set(keys[37], ConstantsDouble._0);
                pc.write("\r\n\t\t\t\t\t");
                if ((Operator.compare(pc.sessionScope().get(keys[10]), 1.0) < 0 ? 0 : 1) != 0) {
                  pc.write("\r\n\t\t\t\t\t\t");
                  if (ParameterExists.call(pc, "form.HTMLFLAG")) {
                    pc.write("\r\n\t\t\t\t\t\t\t");
                    if ((Operator.compare(pc.formScope().get(keys[37]), 1.0) != 0 ? 0 : 1) != 0) {
                      pc.write("\r\n\t\t\t\t\t\t\t\t");
                      pc.us().set(keys[37], ConstantsDouble._1);
                      pc.write("\r\n\t\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                  }
                  pc.write("\r\n\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t\t");
                // CHAT is the working copy that the trimming, escaping and substitutions below
                // rewrite. The result is copied back into form FORUM2 afterwards, and that copy is
                // what gets stored and mailed.
                pc.formScope().set(keys[38], pc.formScope().get(keys[36]));
                pc.write("\r\n\r\n");
                if (1 != 0) {
                  // The text is cut to MAXCHAR characters before escaping, so a 2500-character
                  // post keeps its first 2000. The replacements below can lengthen it again; each
                  // < becomes four characters.
                  pc.formScope().set(keys[38], Trim.call(pc,
                          Left.call(pc, Caster.toString(pc.formScope().get(keys[38])),
                          Caster.toDoubleValue(pc.us().get(keys[0])))));
                  // HTML is escaped unless the poster chose HTML mode
                  if ((Operator.compare(pc.us().get(keys[37]), 0.0) != 0 ? 0 : 1) != 0) {
                    // Each replacement is guarded by a contains test, and the replacement itself
                    // then covers every occurrence in the text.
                    if (Operator.ct(pc.formScope().get(keys[38]), "<")) {
                      pc.formScope().set(keys[38], Replace.call(pc,
                              Caster.toString(pc.formScope().get(keys[38])), "<", "&lt;", "ALL"));
                    }
                    if (Operator.ct(pc.formScope().get(keys[38]), ">")) {
                      pc.formScope().set(keys[38], Replace.call(pc,
                              Caster.toString(pc.formScope().get(keys[38])), ">", "&gt;", "ALL"));
                    }
                  }
                  // Double quotes become &quot; for every poster, HTML mode included.
                  if (Operator.ct(pc.formScope().get(keys[38]), "\"")) {
                    pc.formScope().set(keys[38], Replace.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "\"", "&quot;", "ALL"));
                  }
                  // Single quotes become backticks, so the stored text carries no single quote
                  // into the quoted nlong literal of the insert below.
                  if (Operator.ct(pc.formScope().get(keys[38]), "'")) {
                    pc.formScope().set(keys[38], Replace.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "'", "`", "ALL"));
                  }
                  // word filter
                  if (Operator.ct(pc.formScope().get(keys[38]), "nigger")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "nigger", "doh", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "orgasm")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "orgasm", "oh gawd", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), " crap")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), " crap", " crab", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "dick")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "dick", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "pussy")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "pussy", "cat", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "fuck")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "fuck", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "cunt")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "cunt", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "whore")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "whore", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "vagina")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "vagina", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "anal")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "anal", "behind", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "PORN")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "PORN", "x-rated", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "tits")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "tits", "top", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), " cum ")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "cum ", "reach ", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), " cums ")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "cums ", "reach ", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "Sperm")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "Sperm", "whale", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "asshole")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "asshole", "dongkey", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "titties")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "titties", "top", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "penis")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "penis", "x", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "blow job")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "blow job", "hair dryer", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "stupid")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "stupid", "not-smart", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "idiot")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "idiot", "not-smart", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "retarded")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "retarded", "not-smart", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "cock")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "cock", "chicken", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "lesbian")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "lesbian", "homo", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "gay")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "gay", "homo", "ALL"));
                  }
                  if (((Operator.compare(Left.call(pc,
                          Caster.toString(pc.formScope().get(keys[38])).concat(" "), 4.0), "ass ") != 0 ? 0
                          : 1) == 0 && !Operator.ct(pc.formScope().get(keys[38]), " ass ") ? 0
                          : 1) != 0) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "ass", "behind", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "shit")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "shit", "dung", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "damn")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "damn", "dang", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "bitch")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "bitch", "dong", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "noob")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "noob", "newbie", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "shut up")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "shut up", "shhh...", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "jerking off")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "jerking off", "go away", "ALL"));
                  }
                  if (Operator.ct(pc.formScope().get(keys[38]), "jerk off")) {
                    pc.formScope().set(keys[38], ReplaceNoCase.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "jerk off", "go away", "ALL"));
                  }
                  // Line breaks become <br> last, after < and > were escaped, so these tags
                  // survive as markup. The form refill reverses this step by turning <br> back
                  // into CRLF.
                  if (Operator.ct(pc.formScope().get(keys[38]), "\r\n")) {
                    pc.formScope().set(keys[38], Replace.call(pc,
                            Caster.toString(pc.formScope().get(keys[38])), "\r\n", "<br>", "ALL"));
                  }
                }
                pc.write("\r\n\t\t\t\t\t");
                // FORUM2 now holds the processed text, which the mail body, the insert and the
                // session's last-post copy all read.
                pc.formScope().set(keys[36], pc.formScope().get(keys[38]));
                pc.write("\r\n\t\t\t\t\t");
                // An email notice is sent only when the thread's EMAILFLAG is 1. e1 finds the
                // thread owner's email, e2 looks that address up in the email table of DS_GCC, and
                // mail is sent unless e2's REMOVEFLAG is 1.
                if (ParameterExists.call(pc, "H.EMAILFLAG")) {
                  pc.write("\r\n\t\t\t\t\t");
                  if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[39]), 1.0) != 0
                          ? 0 : 1) != 0) {
                    pc.write("\r\n\t\t\t\t\t\t");
                    pc.outputStart();
                    try {
                      Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                              "/var/www/html/ucc/f_he_detail.cfm:236");
                      try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(keys[6]));
                        query.setName("e1");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                          pc.initBody(query, doStartTag);
                          try {
                            do {
                              pc.write("select email from `user` where id=");
                              pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[2])));
                            } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } catch (Throwable e) {
                            query.doCatch(e);
                          } finally {
                            if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                            }
                            query.doFinally();
                          }
                        }
                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                          throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                      } finally {
                        pci.reuse(query);
                      }
                    } finally {
                      pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t\t\t\t");
                    // The mail lookups run only when the owner's user row exists, that is when e1
                    // has at least one row.
                    if ((Operator.compare(VariableUtilImpl.recordcount(pc,
                            pc.us().getCollection(keys[40])), 0.0) <= 0 ? 0 : 1) != 0) {
                      pc.write("\r\n\t\t\t\t\t\t\t");
                      pc.outputStart();
                      try {
                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/f_he_detail.cfm:238");
                        try {
                          query.hasBody(true);
                          query.setDatasource(pc.us().get(keys[6]));
                          query.setName("ge");
                          int doStartTag = query.doStartTag();
                          if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                              do {
                                pc.write("select email from `user` where id=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
                              } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                              query.doCatch(e);
                            } finally {
                              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                              }
                              query.doFinally();
                            }
                          }
                          if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                          }
                        } finally {
                          pci.reuse(query);
                        }
                      } finally {
                        pc.outputEnd();
                      }
                      pc.write("\r\n\t\t\t\t\t\t\t");
                      pc.outputStart();
                      try {
                        Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/f_he_detail.cfm:239");
                        try {
                          query.hasBody(true);
                          // This lookup is the only one on the page that uses application DS_GCC
                          // instead of variables DS.
                          query.setDatasource(pc.applicationScope().get(keys[41]));
                          query.setName("e2");
                          int doStartTag = query.doStartTag();
                          if (doStartTag != Tag.SKIP_BODY) {
                            pc.initBody(query, doStartTag);
                            try {
                              do {
                                pc.write("select removeflag from email where email='");
                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[40]), keys[43])));
                                pc.write("'");
                              } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable e) {
                              query.doCatch(e);
                            } finally {
                              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                              }
                              query.doFinally();
                            }
                          }
                          if (query.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                          }
                        } finally {
                          pci.reuse(query);
                        }
                      } finally {
                        pc.outputEnd();
                      }
                      pc.write("\r\n\t\t\t\t\t\t\t");
                      // REMOVEFLAG 1 suppresses the mail, and any other value, including an empty
                      // one, lets it through.
                      if ((Operator.compare(pc.get(pc.us().getCollection(keys[44]), keys[45]), 1.0) != 0
                              ? 0 : 1) != 0) {
                        pc.write("\r\n\t\t\t\t\t\t\t");
                      } else {
                        pc.write("\r\n\t\t\t\t\t\t\t\t");
                        pc.outputStart();
                        try {
                          // HTML mail to the owner's address. It carries a sign-in link whose
                          // redir value returns to this thread, the thread title, the poster's
                          // name and id, the reply text and a removal link. The body is the text
                          // written inside the tag.
                          Mail mail = (Mail) pci.use("lucee.runtime.tag.Mail", "cfmail", 0,
                                  "/var/www/html/ucc/f_he_detail.cfm:242");
                          try {
                            mail.setFrom("helpcenterreply@portal.example");
                            mail.setTo(pc.get(pc.us().getCollection(keys[40]), keys[43]));
                            mail.setSubject(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1405_".concat(Caster.toString(pc.us().get(keys[9])))})));
                            mail.setType("HTML");
                            int doStartTag = mail.doStartTag();
                            if (doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(mail, doStartTag);
                              try {
                                do {
                                  pc.write("\r\n\t\t\t\t\t\t\t\t\r\n");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langd659_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write("\r\n\r\n<a href=http://");
                                  pc.write(Caster.toString(pc.applicationScope().get(keys[29])));
                                  pc.write(".portal.example/i.cfm?p=login&redir=");
                                  // The return path is URL-encoded as a whole, so its own ? and &
                                  // stay inside the single redir value.
                                  pc.write(URLEncodedFormat.call(pc,
                                          "/hef.cfm?"
                                          .concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14]))).concat("f=he_detail&hi=")
                                          .concat(Caster.toString(pc.urlScope().get(keys[5]))).concat("&ch=1")));
                                  pc.write(" target=_blank>");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langc1370_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write("</a>\r\n\r\n");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langc1371_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write(": ");
                                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])));
                                  pc.write("\r\n");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langc1372_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write(": ");
                                  pc.write(Caster.toString(pc.sessionScope().get(keys[11])));
                                  pc.write(" (#");
                                  pc.write(Caster.toString(pc.us().get(keys[1])));
                                  pc.write(")\r\n");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langc1373_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write(": ");
                                  // FORUM2 here is the processed text, with <br> tags and the
                                  // escaping already applied.
                                  pc.write(Caster.toString(pc.formScope().get(keys[36])));
                                  pc.write("\r\n\r\n\r\n");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langd660_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write(" <a href=http://gc.portal.example/i.cfm?p=removeemail target=_blank>");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langc1374_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write("</a> ");
                                  pc.write(Caster.toString(Evaluate.call(pc,
                                          new Object[]{"application.langd661_".concat(Caster.toString(pc.us().get(keys[9])))})));
                                  pc.write("\r\n\t\t\t\t\t\t\t\t");
                                } while (mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } finally {
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                  pc.popBody();
                                }
                              }
                            }
                            if (mail.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                          } finally {
                            pci.reuse(mail);
                          }
                        } finally {
                          pc.outputEnd();
                        }
                        pc.write("\r\n\t\t\t\t\t\t\t");
                      }
                      pc.write("\r\n\t\t\t\t\t\t");
                    }
                    pc.write("\r\n\t\t\t\t\t");
                  }
                  pc.write("\r\n\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t\t");
                pc.outputStart();
                try {
                  Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                          "/var/www/html/ucc/f_he_detail.cfm:259");
                  try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get(keys[6]));
                    int doStartTag = query.doStartTag();
                    if (doStartTag != Tag.SKIP_BODY) {
                      pc.initBody(query, doStartTag);
                      try {
                        do {
                          // One body writes the reply insert into <HTBL>2 and the thread's
                          // last-poster update, plus, for EMAILFLAG 0, a private-message row for
                          // the thread owner, all joined by semicolons.
                          pc.write("\r\n\t\t\t\t\tinsert into ");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                          pc.write("2 (belongto,nlong,usernic,userid,datetime)\r\n\t\t\t\t\t\tvalues (");
                          pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                          pc.write(",'");
                          pc.writePSQ(Caster.toString(pc.formScope().get(keys[36])));
                          pc.write("','");
                          pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[11])), 20.0));
                          pc.write("',");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
                          pc.write(",");
                          pc.writePSQ(Caster.toString(Now.call(pc)));
                          // The thread row records the latest poster and time; LASTPOST is also
                          // what the view later tests before querying replies.
                          pc.write(");\r\n\t\t\t\t\t\tupdate ");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                          pc.write(" set lastuserid=");
                          pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
                          pc.write(",lastusernic='");
                          pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[11])), 20.0));
                          pc.write("',lastpost=");
                          pc.writePSQ(Caster.toString(Now.call(pc)));
                          pc.write("\r\n\t\t\t\t\t\t\twhere id=");
                          pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                          pc.write(" ");
                          // EMAILFLAG 0 is the private-message choice, and 1 is the email choice
                          // handled above. null, stored from an empty EMF value, triggers neither.
                          if (ParameterExists.call(pc, "H.EMAILFLAG")
                                  && (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[39]), 0.0)
                                  != 0 ? 0 : 1) != 0) {
                            // The message row has sender 0 and the thread owner as recipient, and
                            // holds the thread title and a link back to this thread.
                            pc.write(";\r\n\t\t\t\t\t\t\tinsert into user_pm (datetime,userfrom,userto,name,detail)\r\n\t\t\t\t\t\t\t\tvalues (");
                            pc.writePSQ(Caster.toString(Now.call(pc)));
                            pc.write(",0,");
                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[2])));
                            pc.write(",'Help Center Reply','Help Center Reply\r\n\r\n");
                            pc.writePSQ(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langd662_".concat(Caster.toString(pc.us().get(keys[9])))})));
                            pc.write(" ");
                            pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])));
                            pc.write("\r\n\r\n<a href=hef.cfm?");
                            pc.writePSQ(Caster.toString(pc.urlScope().get(keys[14])));
                            pc.write("f=he_detail&hi=");
                            pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
                            pc.write("&ch=1 target=_blank>");
                            pc.writePSQ(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc1375_".concat(Caster.toString(pc.us().get(keys[9])))})));
                            pc.write("</a>\r\n')");
                          }
                          // The closing semicolon is written whether or not the private-message
                          // statement was added.
                          pc.write(";");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      } catch (Throwable e) {
                        query.doCatch(e);
                      } finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                          pc.popBody();
                        }
                        query.doFinally();
                      }
                    }
                    if (query.doEndTag() == Tag.SKIP_PAGE) {
                      throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                  } finally {
                    pci.reuse(query);
                  }
                } finally {
                  pc.outputEnd();
                }
                pc.write("\r\n\t\t\t\t\t");
                // Success text, shown in the message box below.
                pc.us().set(keys[12], Evaluate.call(pc,
                        new Object[]{"application.langc1376_".concat(Caster.toString(pc.us().get(keys[9])))}));
                pc.write("\r\n\t\t\t\t\t");
                // The stored text and time feed the duplicate and five-second checks of this
                // session's next post.
                pc.sessionScope().set(keys[33], pc.formScope().get(keys[36]));
                pc.write("\r\n\t\t\t\t\t");
                pc.sessionScope().set(keys[34], Now.call(pc));
                pc.write("\r\n\t\t\t\t\t");
                // The posted text is cleared now that it has been stored.
                pc.formScope().set(keys[36], "");
                pc.write("\r\n\t\t\t\t\t");
                // Setting MESSAGEPOSTEDFLAG makes the code below include the list page instead of
                // rendering the form and the thread.
                pc.us().set(keys[24], ConstantsDouble._1);
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          // Any message set above, error or success, is shown in a box before the form or the list
          // page.
          if ((Operator.compare(Len.call(pc, pc.us().get(keys[12])), 0.0) == 0 ? 0 : 1) != 0) {
            pc.outputStart();
            try {
              pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
              pc.write(Caster.toString(pc.us().get(keys[12])));
              pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
            } finally {
              pc.outputEnd();
            }
          }
          pc.write("\r\n\t\t");
          // After a successful post or a CO action the list page replaces the form; otherwise the
          // form is rendered.
          if (ParameterExists.call(pc, "MESSAGEPOSTEDFLAG")) {
            pc.write("\r\n\t\t\t");
            pc.doInclude("f_".concat(Caster.toString(pc.us().get(keys[7]))).concat(".cfm"), false);
            pc.write("\r\n\t\t");
          } else {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              // The form posts back to this same thread view with HI and CH, so the submission
              // passes through the checks above on the next request. textCounter cuts the box to
              // MAXCHAR characters and shows how many remain.
              pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n</script>\r\n<table><tr><td align=right>\r\n\r\n<table><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 class=tranbox><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=class=tranbox2><form action=\"");
              pc.write(Caster.toString(pc.us().get(keys[13])));
              pc.write("?");
              pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
              pc.write("f=");
              pc.write(Caster.toString(pc.us().get(keys[7])));
              pc.write("_detail&hi=");
              pc.write(Caster.toString(pc.urlScope().get(keys[5])));
              pc.write("&ch=");
              pc.write(Caster.toString(pc.urlScope().get(keys[15])));
              pc.write("\" name=stepform method=post>\r\n\t\t\t");
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            // The notice block appears only before any reply exists (LASTPOST empty), for TYPE 91
            // threads whose USERID is 0.
            if ((Operator.compare(Len.call(pc,
                    pc.get(pc.us().getCollection(KeyConstants._H), keys[46])), 0.0) != 0 ? 0 : 1) != 0) {
              pc.write("\r\n\t\t\t\t");
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                      KeyConstants._TYPE), 91.0) != 0 ? 0 : 1) != 0) {
                pc.write("\r\n\t\t\t\t\t");
                if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                        keys[2]), 0.0) != 0 ? 0 : 1) != 0) {
                  pc.write("\r\n\t\t\t\t\t\t");
                  pc.outputStart();
                  try {
                    pc.write("\r\n<tr class=tb1><td align=center><table width=100% cellpadding=20><tr><td class=fs><font color=silver><font class=cw>Read this first</font><br><img src=i/w/sp_.gif height=3><br>\r\nStatus: ");
                    // The status line shows langc1406 in red for ACTIVEFLAG 0, which is the
                    // account state the mute check still allows in TYPE 91 threads.
                    if ((Operator.compare(pc.sessionScope().get(keys[31]), 0.0) != 0 ? 0 : 1) != 0) {
                      pc.write("<font color=red>");
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1406_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write("</font>");
                    } else {
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1407_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    }
                    pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd663_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd664_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd665_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("<br><img src=i/w/sp_.gif height=3><br>\r\n");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd666_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("\r\n</td></tr></table> &nbsp; <font class=fs><font class=cw>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1377_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</font> : ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langd667_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</td></tr>\r\n\t\t\t\t\t\t");
                  } finally {
                    pc.outputEnd();
                  }
                  pc.write("\r\n\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              // Both counter handlers pass MAXCHAR, so the browser limit matches the server-side
              // cut.
              pc.write("\r\n<tr class=tb1><td><textarea name=forum2 cols=90 rows=4 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
              pc.write(Caster.toString(pc.us().get(keys[0])));
              pc.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
              pc.write(Caster.toString(pc.us().get(keys[0])));
              pc.write(")\" class=pic>");
              // When a post failed, the box is refilled from FORUM2: <br> goes back to CRLF, the
              // text is trimmed, and HTMLEditFormat encodes it for the textarea. For the checks
              // that fail before processing, this is still the trimmed text as typed.
              if (ParameterExists.call(pc, "form.FORUM2")) {
                pc.write(HTMLEditFormat.call(pc, Trim.call(pc, Replace.call(pc, Caster.toString(pc.formScope().get(keys[36])),
                        "<br>", "\r\n", "ALL"))));
              }
              pc.write("</textarea><br>\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td>&nbsp;");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1378_".concat(Caster.toString(pc.us().get(keys[9])))})));
              // The remaining-count field starts at MAXCHAR, since the box starts empty on a fresh
              // view.
              pc.write(" : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
              pc.write(Caster.toString(pc.us().get(keys[0])));
              pc.write("\" style=\"background-color: #292929; border : 0; color: #cdcdcd;\"> &nbsp; <font color=gray size=-2><i>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1379_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write(" ");
              pc.write(Caster.toString(pc.us().get(keys[0])));
              pc.write(" ");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1380_".concat(Caster.toString(pc.us().get(keys[9])))})));
              // Two links follow: one reloads this thread view, and one returns to the list for
              // HTBL.
              pc.write("</i></font>\r\n</td><td align=right><a href=");
              pc.write(Caster.toString(pc.us().get(keys[13])));
              pc.write("?");
              pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
              pc.write("f=");
              pc.write(Caster.toString(pc.us().get(keys[7])));
              pc.write("_detail&ch=");
              pc.write(Caster.toString(pc.urlScope().get(keys[15])));
              pc.write("&hi=");
              pc.write(Caster.toString(pc.urlScope().get(keys[5])));
              pc.write(" class=fs>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1381_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</a> . <a href=");
              pc.write(Caster.toString(pc.us().get(keys[13])));
              pc.write("?");
              pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
              pc.write("f=");
              pc.write(Caster.toString(pc.us().get(keys[7])));
              pc.write("&ch=");
              pc.write(Caster.toString(pc.urlScope().get(keys[15])));
              pc.write(" class=fs>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1382_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</a> &nbsp; &nbsp; </td></tr></table>\r\n\r\n");
              // token that guards against a repeated submit of the same form
              pc.sessionScope().set(keys[32], Caster.toRef(RandRange.call(pc, 1.0, 10000.0)));
              // The token stored in the session just before this line goes into the hidden field,
              // so the next submit can be matched against it. A new token is drawn each time the
              // form is rendered, which invalidates copies of older forms.
              pc.write("<input type=hidden name=buttoncheck value=\"");
              pc.write(Caster.toString(pc.sessionScope().get(keys[32])));
              pc.write("\">\r\n\r\n</td></tr></table></td></tr></table>\r\n\r\n</td><td width=5></td><td>\r\n\r\n");
              // The HTML choice is offered only to ADMINFLAG 1 or more, matching the server-side
              // check; plain text is checked by default.
              if ((Operator.compare(pc.sessionScope().get(keys[10]), 1.0) < 0 ? 0 : 1) != 0) {
                pc.write("\r\n<input type=radio checked style=\"border : 0px;\" name=htmlflag value=0 onmouseover=\"ddm(this,event,'");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1384_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("',10);\" onmouseout=delayhidemenu();> ");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1383_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("\r\n<br>\r\n<input type=radio style=\"border : 0px;\" name=htmlflag value=1 onmouseover=\"ddm(this,event,'");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd669_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("',10);\" onmouseout=delayhidemenu();> HTML\r\n<br>&nbsp;\r\n");
              }
              // Both the table and the link submit stepform; the form itself has no submit button.
              pc.write("\r\n\r\n\r\n<table cellspacing=0 cellpadding=0 onclick=document.stepform.submit();><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png><a href=# onclick=document.stepform.submit();><b>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langd668_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</b></a></td><td><img src=i/f/g_box3_r.png></td></tr></table>\r\n\r\n\r\n</td></tr></form></table>\r\n\r\n</td></tr></table>\r\n\t\t\t");
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n\t");
        // The thread and its replies are rendered only when no action in this request set
        // MESSAGEPOSTEDFLAG.
        if ((Operator.compare(ParameterExists.call(pc, "MESSAGEPOSTEDFLAG"), "NO") != 0 ? 0 : 1) != 0) {
          pc.write("\r\n\t\t");
          // Replies are queried only when the thread has a LASTPOST value. The same length test
          // guards the reply loop, so h2 is read only after this query has run.
          if ((Operator.compare(Len.call(pc,
                  pc.get(pc.us().getCollection(KeyConstants._H), keys[46])), 0.0) <= 0 ? 0 : 1) != 0) {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              Query query = (Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,
                      "/var/www/html/ucc/f_he_detail.cfm:345");
              try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(keys[6]));
                query.setName("h2");
                int doStartTag = query.doStartTag();
                if (doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(query, doStartTag);
                  try {
                    do {
                      // Replies come from <HTBL>2<HEARCHIVE> for the thread's ID, newest first, 20
                      // per page.
                      pc.write("\r\n\t\t\tselect id,nlong,usernic,userid,datetime\r\n\t\t\tfrom ");
                      pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                      pc.write("2");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                      pc.write("\r\n\t\t\twhere belongto=");
                      pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), KeyConstants._ID)));
                      pc.write(" ");
                      // With a numeric, space-free NX, only ids below it are selected, giving
                      // keyset paging. A page whose smallest id is 76 links to nx=76, and the next
                      // page starts at 75 or below.
                      if (ParameterExists.call(pc, "url.NX") && (IsNumeric.call(pc,
                              pc.urlScope().get(keys[47]))
                              && Operator.nct(pc.urlScope().get(keys[47]), " ") ? 1 : 0) != 0) {
                        pc.write("and id<");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[47])));
                      }
                      pc.write(" order by id DESC LIMIT 20");
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                    query.doCatch(e);
                  } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                      pc.popBody();
                    }
                    query.doFinally();
                  }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                pci.reuse(query);
              }
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t\t");
          if (1 != 0) {
            // age of the thread: a date, or minutes, hours or days ago
            if ((Operator.compare(Len.call(pc,
                    pc.get(pc.us().getCollection(KeyConstants._H), keys[21])), 0.0) != 0 ? 0 : 1) != 0) {
              // An empty DATETIME gives an empty label, and a future one the plain date.
              // Otherwise, up to 1 day shows hours, and up to 1 hour shows minutes. 2 or 3 days
              // show the day count with the date, for example "2 day(s) ago<br><i>" followed by
              // the date, and more than 3 days show the date alone.
              pc.us().set(keys[20], "");
            } else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                    keys[21]), (Object) Now.call(pc)) <= 0 ? 0 : 1) != 0) {
              pc.us().set(keys[20], DateFormat.call(pc,
                      pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), "yyyy-mm-dd"));
            } else {
              pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "d",
                      Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), pc.getTimeZone()),
                      Now.call(pc))));
              if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "h",
                        Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), pc.getTimeZone()),
                        Now.call(pc))));
                if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                  pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "n",
                          Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), pc.getTimeZone()),
                          Now.call(pc))));
                  pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20])).concat(" min(s) ago"));
                } else {
                  pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20])).concat(" hour(s) ago"));
                }
              } else if ((Operator.compare(pc.us().get(keys[20]), 3.0) <= 0 ? 0 : 1) != 0) {
                pc.us().set(keys[20], DateFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), "yyyy-mm-dd"));
              } else {
                pc.us().set(keys[20],
                        Caster.toString(pc.us().get(keys[20])).concat(" day(s) ago<br><i>")
                        .concat(DateFormat.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._H), keys[21]), "yyyy-mm-dd")));
              }
            }
            // H_TITLE holds the type label from application.s_hetype<TYPE>; the header line below
            // reads the same variable again directly.
            pc.us().set(keys[48], Evaluate.call(pc,
                    new Object[]{"application.s_hetype"
                    .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), KeyConstants._TYPE)))}));
          }
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            pc.write("\r\n<img src=i/w/sp_.gif height=2><br><font class=fsg><font class=black>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,
                    new Object[]{"application.s_hetype"
                    .concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), KeyConstants._TYPE)))})));
            pc.write("&nbsp;</font></font>\r\n<table><tr><td align=right>\r\n<table width=790 cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb>\r\n<tr class=tb1 valign=top><td width=1% nowrap class=fs>");
            // C_SCREEN 0 adds a profile link for the thread author.
            if ((Operator.compare(pc.us().get(keys[3]), 0.0) != 0 ? 0 : 1) != 0) {
              pc.write("<a href=i.cfm?");
              pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
              pc.write("f=mi_intel&eid=");
              pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[2])));
              pc.write(" target=_blank><img src=i/w/letter_v.gif></a>");
            }
            // The author name opens a message popup with the author's USERID, and TEMP1 below it
            // is the age label computed above.
            pc.write(" <a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[2])));
            pc.write("');>");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[22])));
            pc.write("</a><br><font class=cg>");
            pc.write(Caster.toString(pc.us().get(keys[20])));
            pc.write("</font>");
            // ADMINFLAG 2 or more gets an edit link, shown only while CLOSEFLAG is empty, and a
            // link to the external user admin page for the author.
            if ((Operator.compare(pc.sessionScope().get(keys[10]), 2.0) < 0 ? 0 : 1) != 0) {
              pc.write("<br><div align=center>");
              if ((Operator.compare(Len.call(pc,
                      pc.get(pc.us().getCollection(KeyConstants._H), keys[17])), 0.0) != 0 ? 0 : 1) != 0) {
                pc.write("<a href=");
                pc.write(Caster.toString(pc.us().get(keys[13])));
                pc.write("?");
                pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                pc.write("f=");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("_edit&hi=");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write("&ch=");
                pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                pc.write("&ed=0>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1385_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("</a> . ");
              }
              pc.write("<a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
              pc.write(Caster.toString(pc.applicationScope().get(keys[29])));
              pc.write("&uid=");
              pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[2])));
              pc.write(" target=_blank>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1386_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</a>");
            }
            pc.write("</td><td width=350 class=fs>");
            // PUBLICFLAG 0 adds the langc1387 label. The spacing after it depends on whether the
            // visitor owns the thread.
            if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[49]), 0.0) != 0
                    ? 0 : 1) != 0) {
              pc.write("<font class=cw>");
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1387_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</font>");
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                      keys[2]), pc.us().get(keys[1])) == 0 ? 0 : 1) != 0) {
                pc.write("<br><img src=i/w/sp_.gif height=5><br>");
              } else {
                pc.write(" &nbsp; ");
              }
            }
            // Action links appear only for threads that are not closed (CLOSEFLAG not 1).
            // ADMINFLAG 2 or more gets the staff set; otherwise only the owner, while HEARCHIVE is
            // empty, gets close and notification links.
            if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[17]), 1.0) == 0
                    ? 0 : 1) != 0) {
              if ((Operator.compare(pc.sessionScope().get(keys[10]), 2.0) < 0 ? 0 : 1) != 0) {
                pc.write("<font class=cg>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1388_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write(": <a href=");
                pc.write(Caster.toString(pc.us().get(keys[13])));
                pc.write("?");
                pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                pc.write("f=");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("_detail&hi=");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write("&ch=");
                pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                pc.write("&cl=0>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1389_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("</a> ");
                // The sticky and close-and-archive links need an empty CLOSEFLAG, an empty
                // HEARCHIVE, an existing session ADMINFLAG and an ADMINFLAG above 2. They lead to
                // the STICKY branch and to CO=101.
                if (((((Operator.compare(Len.call(pc,
                        pc.get(pc.us().getCollection(KeyConstants._H), keys[17])), 0.0) != 0
                        ? 0 : 1) != 0 && (Operator.compare(Len.call(pc,
                        pc.sessionScope().get(keys[8])), 0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0
                        && ParameterExists.call(pc, "session.ADMINFLAG") ? 1 : 0) != 0
                        && (Operator.compare(pc.sessionScope().get(keys[10]), 2.0) <= 0
                        ? 0 : 1) != 0 ? 1 : 0) != 0) {
                  pc.write("&nbsp;.&nbsp; <a href=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("?");
                  pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                  pc.write("f=");
                  pc.write(Caster.toString(pc.us().get(keys[7])));
                  pc.write("_detail&hi=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                  pc.write("&ch=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                  pc.write("&sticky=1>Sticky</a> &nbsp;.&nbsp; <a href=");
                  pc.write(Caster.toString(pc.us().get(keys[13])));
                  pc.write("?");
                  pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                  pc.write("f=");
                  pc.write(Caster.toString(pc.us().get(keys[7])));
                  pc.write("_detail&hi=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                  pc.write("&ch=");
                  pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                  pc.write("&co=101>");
                  pc.write(Caster.toString(Evaluate.call(pc,
                          new Object[]{"application.langc1390_".concat(Caster.toString(pc.us().get(keys[9])))})));
                  pc.write("</a> ");
                  if (ParameterExists.call(pc, "H.EMAILFLAG")) {
                    pc.write(". ");
                    // With no EMAILFLAG stored, the links offer both choices: emf=0 for private
                    // message and emf=1 for email. Once a choice is set, a single link sends an
                    // empty emf, which the EMF branch stores as null.
                    if ((Operator.compare(Len.call(pc,
                            pc.get(pc.us().getCollection(KeyConstants._H), keys[39])), 0.0) != 0 ? 0 : 1) != 0) {
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1391_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write("<a href=");
                      pc.write(Caster.toString(pc.us().get(keys[13])));
                      pc.write("?");
                      pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                      pc.write("f=");
                      pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                      pc.write("&hi=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("&ch=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                      pc.write("&emf=0>PM</a> / <a href=");
                      pc.write(Caster.toString(pc.us().get(keys[13])));
                      pc.write("?");
                      pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                      pc.write("f=");
                      pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                      pc.write("&hi=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("&ch=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                      pc.write("&emf=1>");
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1392_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write("</a> ");
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1393_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write("</font>");
                    } else {
                      pc.write("<a href=");
                      pc.write(Caster.toString(pc.us().get(keys[13])));
                      pc.write("?");
                      pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                      pc.write("f=");
                      pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                      pc.write("&hi=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                      pc.write("&ch=");
                      pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                      pc.write("&emf=>");
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1391_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write(" ");
                      if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[39]), 0.0) != 0
                              ? 0 : 1) != 0) {
                        pc.write("PM");
                      } else {
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1392_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      }
                      pc.write(" ");
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1394_".concat(Caster.toString(pc.us().get(keys[9])))})));
                      pc.write("</a>");
                    }
                  }
                  pc.write(" ");
                }
                // TYPE 12 threads get a verify link (CO=121) when NSHORT starts with Pending or
                // does not start with Verified, so the link is shown whenever the title is not yet
                // verified.
                if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                        KeyConstants._TYPE), 12.0) != 0 ? 0 : 1) != 0) {
                  pc.write("&nbsp;.&nbsp; ");
                  if ((Operator.compare(Left.call(pc,
                          Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])), 7.0), "Pending") != 0
                          ? 0 : 1) != 0) {
                    pc.write("<a href=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("?");
                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                    pc.write("f=");
                    pc.write(Caster.toString(pc.us().get(keys[7])));
                    pc.write("_detail&hi=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                    pc.write("&ch=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                    pc.write("&co=121>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1395_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</a>");
                  } else if ((Operator.compare(Left.call(pc,
                          Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])), 8.0), "Verified") != 0
                          ? 0 : 1) == 0) {
                    pc.write("<a href=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("?");
                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                    pc.write("f=");
                    pc.write(Caster.toString(pc.us().get(keys[7])));
                    pc.write("_detail&hi=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                    pc.write("&ch=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                    pc.write("&co=121>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1395_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</a>");
                  }
                }
                pc.write("</font><br><img src=i/w/sp_.gif height=5><br>");
              } else if (((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[2]),
                      pc.us().get(keys[1])) != 0 ? 0 : 1) != 0 && (Operator.compare(Len.call(pc,
                      pc.sessionScope().get(keys[8])), 0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                // The owner's own links: close with cl=0, plus the same notification-preference
                // links staff get.
                pc.write("<font class=cg>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1396_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write(": <a href=");
                pc.write(Caster.toString(pc.us().get(keys[13])));
                pc.write("?");
                pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                pc.write("f=");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("_detail&hi=");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write("&ch=");
                pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                pc.write("&cl=0>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1397_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("</a> ");
                if (ParameterExists.call(pc, "H.EMAILFLAG")) {
                  pc.write(". ");
                  if ((Operator.compare(Len.call(pc,
                          pc.get(pc.us().getCollection(KeyConstants._H), keys[39])), 0.0) != 0 ? 0 : 1) != 0) {
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1391_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("<a href=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("?");
                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                    pc.write("f=");
                    pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                    pc.write("&hi=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                    pc.write("&ch=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                    pc.write("&emf=0>PM</a> / <a href=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("?");
                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                    pc.write("f=");
                    pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                    pc.write("&hi=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                    pc.write("&ch=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                    pc.write("&emf=1>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1392_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</a> ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1393_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</font>");
                  } else {
                    pc.write("<a href=");
                    pc.write(Caster.toString(pc.us().get(keys[13])));
                    pc.write("?");
                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                    pc.write("f=");
                    pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                    pc.write("&hi=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                    pc.write("&ch=");
                    pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                    pc.write("&emf=>");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1391_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write(" ");
                    if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[39]), 0.0) != 0
                            ? 0 : 1) != 0) {
                      pc.write("PM");
                    } else {
                      pc.write(Caster.toString(Evaluate.call(pc,
                              new Object[]{"application.langc1392_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    }
                    pc.write(" ");
                    pc.write(Caster.toString(Evaluate.call(pc,
                            new Object[]{"application.langc1394_".concat(Caster.toString(pc.us().get(keys[9])))})));
                    pc.write("</a>");
                  }
                }
                pc.write("</font><br><img src=i/w/sp_.gif height=5><br>");
              }
            }
            pc.write("  <table cellspacing=0 cellpadding=0 class=trn><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png class=cw> &nbsp; ");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[27])));
            pc.write(" &nbsp; </td><td><img src=i/f/g_box3_r.png></td></tr></table>  <br><font class=n>");
            // The thread text is cut at 3000 characters, but the notice appears only above 3200,
            // so a 3100-character text is cut at 3000 without a notice.
            pc.write(Left.call(pc,
                    Caster.toString(pc.get(pc.us().getCollection(KeyConstants._H), keys[23])), 3000.0));
            if ((Operator.compare(Len.call(pc,
                    pc.get(pc.us().getCollection(KeyConstants._H), keys[23])), 3200.0) <= 0 ? 0 : 1) != 0) {
              // The a, u and b tags that the cut may have left open are closed first. TYPE below
              // 200 gets a red langc1398 notice; other types get an external link whose path uses
              // n for TYPE 201 and u otherwise, followed by SERVER_TYPE and HI.
              pc.write("</a></u></b><br>");
              if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                      KeyConstants._TYPE), 200.0) >= 0 ? 0 : 1) != 0) {
                pc.write("<font color=red class=fs><i>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1398_".concat(Caster.toString(pc.us().get(keys[9])))})));
              } else {
                pc.write("<a href=http://www.portal.example/");
                if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H),
                        KeyConstants._TYPE), 201.0) != 0 ? 0 : 1) != 0) {
                  pc.write("n");
                } else {
                  pc.write("u");
                }
                pc.write("/?/");
                pc.write(Caster.toString(pc.applicationScope().get(keys[29])));
                pc.write("/");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write(" target=_blank class=fs>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langd670_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("</font></a>");
              }
            }
            pc.write("</td></tr>\r\n\t\t\t");
            // Reply rows need both a LASTPOST value and at least one h2 row. The && stops before
            // h2 is read when LASTPOST is empty.
            if ((Operator.compare(Len.call(pc,
                    pc.get(pc.us().getCollection(KeyConstants._H), keys[46])), 0.0) <= 0 ? 0 : 1)
                    != 0 && (Operator.compare(VariableUtilImpl.recordcount(pc,
                    pc.us().getCollection(keys[50])), 0.0) <= 0 ? 0 : 1) != 0) {
              pc.write("\r\n<tr class=tb0><td colspan=2 height=1></td></tr>\r\n\t\t\t\t");
              // There are two loop versions. With an accepted answer (APOST non-empty), the loop
              // marks that reply. Without one, it lets the owner pick a reply through a cl=<ID>
              // link.
              if ((Operator.compare(Len.call(pc,
                      pc.get(pc.us().getCollection(KeyConstants._H), keys[51])), 0.0) <= 0 ? 0 : 1) != 0) {
                pc.write("\r\n");
                // The loop remembers h2's current row and adds h2 to the variables scope, so
                // unqualified names such as DATETIME, USERID, USERNIC, NLONG and ID read the
                // current row. It then walks rows 1 through the record count with go.
                lucee.runtime.type.Query q = pc.getQuery("h2");
                int qId = pc.getId();
                int savedRow = q.getCurrentrow(qId);
                if ((q.getRecordcount() <= 0 ? 0 : 1) != 0) {
                  int startRow = 1;
                  NumberIterator iterator = NumberIterator.load(startRow, q.getRecordcount());
                  pc.us().addQuery(q);
                  int row = startRow - 1;
                  try {
                    // The loop stops at the end of the iterator range or when go fails to position
                    // the query on the next row.
                    while (iterator.isValid(row + 1)
                            && (q.go(iterator.current(), qId) ? 0 : 1) == 0) {
                      row = iterator.current();
                      pc.write("\r\n\t\t\t\t\t\t");
                      if (1 != 0) {
                        // Per-row age: a future date shows the date. Up to 1 day uses hours and up
                        // to 1 hour uses minutes, each with a suffix text. More than 99 days shows
                        // 99+, and otherwise the day count, both with langc2612.
                        if ((Operator.compare(pc.us().get(keys[21]),
                                (Object) Now.call(pc)) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[20], DateFormat.call(pc, pc.us().get(keys[21]), "yyyy-mm-dd"));
                        } else {
                          pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "d",
                                  Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                          if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                            pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "h",
                                    Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                            if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                              pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "n",
                                      Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                              pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                      .concat(Caster.toString(Evaluate.call(pc,
                                      new Object[]{"application.langc2610_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                            } else {
                              pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                      .concat(Caster.toString(Evaluate.call(pc,
                                      new Object[]{"application.langc2611_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                            }
                          } else if ((Operator.compare(pc.us().get(keys[20]), 99.0) <= 0 ? 0 : 1) != 0) {
                            pc.us().set(keys[20], "99+ "
                                    .concat(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc2612_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                          } else {
                            pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                    .concat(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc2612_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                          }
                        }
                        // TEMP3 labels replies by users in application S_LIST_GUIDE first, else
                        // S_LIST_ADMIN; both are comma lists. With the list "3,9,14" and USERID 9,
                        // ListFind returns 2, so the guide label langc2613 is used.
                        if ((Operator.compare(ListFind.call(pc,
                                Caster.toString(pc.applicationScope().get(keys[52])),
                                Caster.toString(pc.us().get(keys[2])), ","), 0.0) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[53], "<u>"
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2613_".concat(Caster.toString(pc.us().get(keys[9])))})))
                                  .concat("</u><br>"));
                        } else if ((Operator.compare(ListFind.call(pc,
                                Caster.toString(pc.applicationScope().get(keys[54])),
                                Caster.toString(pc.us().get(keys[2])), ","), 0.0) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[53], "<u>"
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2614_".concat(Caster.toString(pc.us().get(keys[9])))})))
                                  .concat("</u><br>"));
                        } else {
                          pc.us().set(keys[53], "");
                        }
                        // LASTID ends as the ID of the last row shown, the smallest on the page
                        // because rows are ordered by id descending. It becomes the nx of the Next
                        // link.
                        pc.us().set(keys[55], pc.us().get(KeyConstants._ID));
                      }
                      pc.write("\r\n<tr class=tb1 valign=top><td class=fs nowrap>");
                      // The same profile link as on the thread author, here for the reply's
                      // USERID.
                      if ((Operator.compare(pc.us().get(keys[3]), 0.0) != 0 ? 0 : 1) != 0) {
                        pc.write("<a href=i.cfm?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                        pc.write("f=mi_intel&eid=");
                        pc.write(Caster.toString(pc.us().get(keys[2])));
                        pc.write(" target=_blank><img src=i/w/letter_v.gif></a>");
                      }
                      pc.write(" <a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
                      pc.write(Caster.toString(pc.us().get(keys[2])));
                      pc.write("');>");
                      pc.write(Caster.toString(pc.us().get(keys[22])));
                      pc.write("</a><br>");
                      pc.write(Caster.toString(pc.us().get(keys[53])));
                      pc.write("<font class=cg>");
                      pc.write(Caster.toString(pc.us().get(keys[20])));
                      pc.write("</font>");
                      if ((Operator.compare(pc.sessionScope().get(keys[10]), 2.0) < 0 ? 0 : 1) != 0) {
                        pc.write("<br><div align=center>");
                        if ((Operator.compare(Len.call(pc,
                                pc.get(pc.us().getCollection(KeyConstants._H), keys[17])), 0.0) != 0 ? 0 : 1) != 0) {
                          pc.write("<a href=");
                          pc.write(Caster.toString(pc.us().get(keys[13])));
                          pc.write("?");
                          pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                          pc.write("f=");
                          pc.write(Caster.toString(pc.us().get(keys[7])));
                          pc.write("_edit&hi=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                          pc.write("&ch=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                          pc.write("&ed=");
                          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                          pc.write(">");
                          pc.write(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc1385_".concat(Caster.toString(pc.us().get(keys[9])))})));
                          pc.write("</a> . ");
                        }
                        pc.write("<a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                        pc.write(Caster.toString(pc.applicationScope().get(keys[29])));
                        pc.write("&uid=");
                        pc.write(Caster.toString(pc.us().get(keys[2])));
                        pc.write(" target=_blank>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1386_".concat(Caster.toString(pc.us().get(keys[9])))})));
                        pc.write("</a>");
                      }
                      pc.write("</td><td width=350 class=fs");
                      // Replies whose USERNIC equals the session USERNAME get a highlighted
                      // background, but only while session USERNAME exists.
                      if (ParameterExists.call(pc, "session.USERNAME")
                              && (Operator.compare(pc.us().get(keys[22]),
                              pc.sessionScope().get(keys[11])) != 0 ? 0 : 1) != 0) {
                        pc.write(" bgcolor=#17230a");
                      }
                      pc.write(">");
                      // The reply whose ID equals h.APOST carries the accepted marker langd671.
                      if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[51]),
                              pc.us().get(KeyConstants._ID)) != 0 ? 0 : 1) != 0) {
                        pc.write("<font color=Lime>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langd671_".concat(Caster.toString(pc.us().get(keys[9])))})));
                        pc.write("</font>");
                      }
                      pc.write("<br><font class=n>");
                      pc.write(Caster.toString(pc.us().get(keys[23])));
                      pc.write("</td></tr>\r\n\t\t\t\t\t");
                    }
                  } finally {
                    // Restoring the row, removing the query from the scope and releasing the
                    // iterator keep later unqualified names from resolving to h2 columns. They run
                    // in finally, so this also happens when a row throws.
                    q.go(savedRow, qId);
                    pc.us().removeQuery();
                    NumberIterator.release(iterator);
                  }
                }
                pc.write("\r\n\t\t\t\t");
              } else {
                pc.write("\r\n");
                lucee.runtime.type.Query q = pc.getQuery("h2");
                int qId = pc.getId();
                int savedRow = q.getCurrentrow(qId);
                if ((q.getRecordcount() <= 0 ? 0 : 1) != 0) {
                  int startRow = 1;
                  NumberIterator iterator = NumberIterator.load(startRow, q.getRecordcount());
                  pc.us().addQuery(q);
                  int row = startRow - 1;
                  try {
                    while (iterator.isValid(row + 1)
                            && (q.go(iterator.current(), qId) ? 0 : 1) == 0) {
                      row = iterator.current();
                      pc.write("\r\n\t\t\t\t\t\t");
                      if (1 != 0) {
                        // This version has no future-date test, unlike the other loop, so every
                        // row goes through DateDiff.
                        pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "d",
                                Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                        if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "h",
                                  Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                          if ((Operator.compare(pc.us().get(keys[20]), 1.0) > 0 ? 0 : 1) != 0) {
                            pc.us().set(keys[20], Caster.toRef(DateDiff.call(pc, "n",
                                    Caster.toDate(pc.us().get(keys[21]), pc.getTimeZone()), Now.call(pc))));
                            pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                    .concat(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc2610_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                          } else {
                            pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                    .concat(Caster.toString(Evaluate.call(pc,
                                    new Object[]{"application.langc2611_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                          }
                        } else if ((Operator.compare(pc.us().get(keys[20]), 99.0) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[20], "99+ "
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2612_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                        } else {
                          pc.us().set(keys[20], Caster.toString(pc.us().get(keys[20]))
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2612_".concat(Caster.toString(pc.us().get(keys[9])))}))));
                        }
                        // Same guide-then-admin list lookup as in the other loop.
                        if ((Operator.compare(ListFind.call(pc,
                                Caster.toString(pc.applicationScope().get(keys[52])),
                                Caster.toString(pc.us().get(keys[2])), ","), 0.0) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[53], "<u>"
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2613_".concat(Caster.toString(pc.us().get(keys[9])))})))
                                  .concat("</u><br>"));
                        } else if ((Operator.compare(ListFind.call(pc,
                                Caster.toString(pc.applicationScope().get(keys[54])),
                                Caster.toString(pc.us().get(keys[2])), ","), 0.0) <= 0 ? 0 : 1) != 0) {
                          pc.us().set(keys[53], "<u>"
                                  .concat(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc2614_".concat(Caster.toString(pc.us().get(keys[9])))})))
                                  .concat("</u><br>"));
                        } else {
                          pc.us().set(keys[53], "");
                        }
                        pc.us().set(keys[55], pc.us().get(KeyConstants._ID));
                      }
                      pc.write("\r\n<tr class=tb1 valign=top><td class=fs nowrap>");
                      if ((Operator.compare(pc.us().get(keys[3]), 0.0) != 0 ? 0 : 1) != 0) {
                        pc.write("<a href=i.cfm?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                        pc.write("f=mi_intel&eid=");
                        pc.write(Caster.toString(pc.us().get(keys[2])));
                        pc.write(" target=_blank><img src=i/w/letter_v.gif></a>");
                      }
                      pc.write(" <a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");
                      pc.write(Caster.toString(pc.us().get(keys[2])));
                      pc.write("');>");
                      pc.write(Caster.toString(pc.us().get(keys[22])));
                      pc.write("</a><br>");
                      pc.write(Caster.toString(pc.us().get(keys[53])));
                      pc.write("<font class=cg>");
                      pc.write(Caster.toString(pc.us().get(keys[20])));
                      pc.write("</font>");
                      if ((Operator.compare(pc.sessionScope().get(keys[10]), 2.0) < 0 ? 0 : 1) != 0) {
                        pc.write("<br><div align=center>");
                        if ((Operator.compare(Len.call(pc,
                                pc.get(pc.us().getCollection(KeyConstants._H), keys[17])), 0.0) != 0 ? 0 : 1) != 0) {
                          pc.write("<a href=");
                          pc.write(Caster.toString(pc.us().get(keys[13])));
                          pc.write("?");
                          pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                          pc.write("f=");
                          pc.write(Caster.toString(pc.us().get(keys[7])));
                          pc.write("_edit&hi=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                          pc.write("&ch=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                          pc.write("&ed=");
                          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                          pc.write(">");
                          pc.write(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc1385_".concat(Caster.toString(pc.us().get(keys[9])))})));
                          pc.write("</a> . ");
                        }
                        pc.write("<a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                        pc.write(Caster.toString(pc.applicationScope().get(keys[29])));
                        pc.write("&uid=");
                        pc.write(Caster.toString(pc.us().get(keys[2])));
                        pc.write(" target=_blank>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1386_".concat(Caster.toString(pc.us().get(keys[9])))})));
                        pc.write("</a>");
                      }
                      pc.write("</td><td width=350 class=fs");
                      // Here the highlight needs a signed-in visitor (S_USERID non-empty) instead
                      // of an existing session USERNAME.
                      if ((Operator.compare(Len.call(pc, pc.us().get(keys[1])), 0.0) <= 0 ? 0 : 1) != 0
                              && (Operator.compare(pc.us().get(keys[22]),
                              pc.sessionScope().get(keys[11])) != 0 ? 0 : 1) != 0) {
                        pc.write(" bgcolor=#17230a");
                      }
                      pc.write(">");
                      // The thread owner, while HEARCHIVE is empty, sees the langc1396 label on
                      // every reply.
                      if (((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._H), keys[2]),
                              pc.us().get(keys[1])) != 0 ? 0 : 1) != 0
                              && (Operator.compare(Len.call(pc,
                              pc.sessionScope().get(keys[8])), 0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        pc.write("<font class=cg>");
                        pc.write(Caster.toString(Evaluate.call(pc,
                                new Object[]{"application.langc1396_".concat(Caster.toString(pc.us().get(keys[9])))})));
                        pc.write(": ");
                        // The cl=<ID> link appears only on replies written by someone else, so the
                        // owner cannot pick their own reply.
                        if ((Operator.compare(pc.sessionScope().get(keys[2]),
                                pc.us().get(keys[2])) == 0 ? 0 : 1) != 0) {
                          pc.write("<a href=");
                          pc.write(Caster.toString(pc.us().get(keys[13])));
                          pc.write("?");
                          pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                          pc.write("f=");
                          pc.write(Caster.toString(pc.us().get(keys[7])));
                          pc.write("_detail&hi=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                          pc.write("&ch=");
                          pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                          pc.write("&cl=");
                          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                          pc.write("> ");
                          pc.write(Caster.toString(Evaluate.call(pc,
                                  new Object[]{"application.langc1399_".concat(Caster.toString(pc.us().get(keys[9])))})));
                          pc.write("</a>");
                        }
                        pc.write("</font><br>");
                      }
                      // One fixed nickname gets class cy, listed users (TEMP3 set) get class co,
                      // and everyone else gets the plain class.
                      if ((Operator.compare(pc.us().get(keys[22]), "jdoe") != 0 ? 0 : 1) != 0) {
                        pc.write("<font class=n><font class=cy>");
                      } else if ((Operator.compare(Len.call(pc, pc.us().get(keys[53])), 0.0) <= 0 ? 0 : 1) != 0) {
                        pc.write("<font class=n><font class=co>");
                      } else {
                        pc.write("<font class=n>");
                      }
                      pc.write(Caster.toString(pc.us().get(keys[23])));
                      pc.write("</td></tr>\r\n\t\t\t\t\t");
                    }
                  } finally {
                    q.go(savedRow, qId);
                    pc.us().removeQuery();
                    NumberIterator.release(iterator);
                  }
                }
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\r\n\t\t\t");
            }
            pc.write("\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0><tr><td>\r\n");
            // Paging appears only when h2 exists in this request. The back link uses browser
            // history when NX is present; otherwise the label is plain italic text.
            if (ParameterExists.call(pc, "H2.RECORDCOUNT")) {
              if (ParameterExists.call(pc, "url.NX")) {
                pc.write("<a href=javascript:history.go(-1); class=fs>");
              } else {
                pc.write("<i><font class=fsg>");
              }
              pc.write(Caster.toString(Evaluate.call(pc,
                      new Object[]{"application.langc1400_".concat(Caster.toString(pc.us().get(keys[9])))})));
              pc.write("</font></i></a> </td><td> ");
              // A full page of 20 rows may have more behind it, so Next links with nx=LASTID; with
              // ids 95 down to 76 shown, the link carries nx=76. Fewer than 20 rows show plain
              // Next text.
              if ((Operator.compare(VariableUtilImpl.recordcount(pc,
                      pc.us().getCollection(keys[50])), 20.0) < 0 ? 0 : 1) != 0) {
                pc.write(" </td><td width=10></td><td><table cellspacing=0 cellpadding=0 onclick=document.location='");
                pc.write(Caster.toString(pc.us().get(keys[13])));
                pc.write("?");
                pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                pc.write("f=");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("_detail&hi=");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write("&ch=");
                pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                pc.write("&nx=");
                pc.write(Caster.toString(pc.us().get(keys[55])));
                pc.write("';><tr height=22><td><img src=i/f/g_box3_l.png></td><td background=i/f/g_box3_c.png> &nbsp; <a href=");
                pc.write(Caster.toString(pc.us().get(keys[13])));
                pc.write("?");
                pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[14])));
                pc.write("f=");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("_detail&hi=");
                pc.write(Caster.toString(pc.urlScope().get(keys[5])));
                pc.write("&ch=");
                pc.write(Caster.toString(pc.urlScope().get(keys[15])));
                pc.write("&nx=");
                pc.write(Caster.toString(pc.us().get(keys[55])));
                pc.write("><b>");
                pc.write(Caster.toString(Evaluate.call(pc,
                        new Object[]{"application.langc1401_".concat(Caster.toString(pc.us().get(keys[9])))})));
                pc.write("</b></a> &nbsp; </td><td><img src=i/f/g_box3_r.png></td></tr></table>");
              } else {
                pc.write("<i><font class=fsg>&nbsp; | &nbsp; Next");
              }
            }
            pc.write("\r\n</td><td width=10></td></tr></table>\r\n</td></tr></table>\r\n\t\t");
          } finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n");
    }
    pc.write("\r\n");
    // The page yields no value; everything was written to the context output.
    return null;
  }

  /**
   * Percent-encodes each UTF-8 byte except ASCII letters, digits and the characters & = . _ - % +.
   * For example, "a b/é" becomes "a%20b%2F%C3%A9". Keeping % leaves existing escapes unchanged,
   * and keeping & and = preserves query-string structure.
   */
  private static String escUrlPart(String s) {
    StringBuilder sb = new StringBuilder();
    for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
      // b & 0xFF turns the signed byte into 0 to 255, so each byte of a multi-byte character maps
      // to a char from 128 to 255.
      char c = (char) (b & 0xFF);
      // The c < 128 test is needed because several chars from 128 to 255 count as letters for
      // isLetterOrDigit. 0xC3 is one of them, and without the test it would be copied raw instead
      // of encoded.
      if ((c < 128 && Character.isLetterOrDigit(c)) || "&=._-%+".indexOf(c) >= 0) {
        sb.append(c);
      } else {
        // %02X writes two uppercase hex digits, so byte 32 (space) becomes %20 and byte 169
        // becomes %A9.
        sb.append('%').append(String.format("%02X", (int) c));
      }
    }
    return sb.toString();
  }

  // Interned keys for the variable names this page reads and writes
  private final void initKeys() {
    // Each call builds a new array and replaces the previous one.
    keys = new Collection.Key[] { 
    KeyImpl.intern("MAXCHAR"), KeyImpl.intern("S_USERID"), KeyImpl.intern("USERID"), KeyImpl.intern("C_SCREEN"), KeyImpl.intern("SCREEN"), KeyImpl.intern("HI"), KeyImpl.intern("DS"), KeyImpl.intern("HTBL"), KeyImpl.intern("HEARCHIVE"), KeyImpl.intern("XW"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("USERNAME"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("CH"), KeyImpl.intern("CL"), KeyImpl.intern("CLOSEFLAG"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("BELONGTO"), KeyImpl.intern("TEMP1"), KeyImpl.intern("DATETIME"), KeyImpl.intern("USERNIC"), KeyImpl.intern("NLONG"), KeyImpl.intern("MESSAGEPOSTEDFLAG"), KeyImpl.intern("EMF"), KeyImpl.intern("CO"), KeyImpl.intern("NSHORT"), KeyImpl.intern("MUTEMSG"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("BUTTONCHECK"), KeyImpl.intern("HELASTPOST"), KeyImpl.intern("HELASTPOSTDATETIME"), KeyImpl.intern("LASTPOSTSEC"), KeyImpl.intern("FORUM2"), KeyImpl.intern("HTMLFLAG"), KeyImpl.intern("CHAT"), KeyImpl.intern("EMAILFLAG"), KeyImpl.intern("E1"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("GE"), KeyImpl.intern("EMAIL"), KeyImpl.intern("E2"), KeyImpl.intern("REMOVEFLAG"), KeyImpl.intern("LASTPOST"), KeyImpl.intern("NX"), KeyImpl.intern("H_TITLE"), KeyImpl.intern("PUBLICFLAG"), KeyImpl.intern("H2"), KeyImpl.intern("APOST"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("TEMP3"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("LASTID")};
  }

  /**
   * Returns the caller's fallback for every function and argument index, so no parameter here gets
   * a default of its own.
   */
  @Override
  public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Returns null for any udf and index; there is no function body here to dispatch to.
   */
  @Override
  public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
    return null;
  }

  /**
   * Does nothing for any thread index.
   */
  @Override
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {

  }
}
