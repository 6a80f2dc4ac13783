/*
 * Renders a game page where the signed-in player moves planets from one of their colonies to a
 * colony of another player, or picks a colony first. When url.ci is present, the request can go
 * through two posted steps: a nickname lookup that fills form.uid and form.unic, then a transfer
 * step that validates form.planet and form.ci2, limits the amount and writes every database change
 * in one query. Each outcome leaves its text in errormsg, which is shown in a box above the colony
 * panel and the form for the next step. When url.ci is absent, the page lists the colonies named
 * in session.col_l as links. State is shared through the session scope (server, userid,
 * planetcount, power and the col_<ci>_* values), the application scope (localized texts keyed by
 * XW, planettype data, planetpr) and the unnamed scope (ds, frf and the working variables).
 */
package text.p;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Single-page handler with no user-defined functions or threads: all work happens in call. It
 * reads and writes the url, form, session, application and unnamed scopes of the request and
 * builds the HTML and SQL text inline.
 */
public final class _44_cfm$cf extends PageImpl {

  /**
   * Left empty, since the page declares no imports.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned scope keys looked up by position and filled by initKeys. Every keys[n] in call
   * depends on this order, so inserting or reordering an entry shifts the meaning of every later
   * index.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys runs first so the key table exists before the page source is attached. udfs is set to
   * an empty array because the page defines no functions.
   */
  public _44_cfm$cf(PageSource source) {
    initKeys();
    this.imports = new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    setPageSource(source);
  }

  /**
   * Constant metadata the runtime reads for this page. The value is returned as written and not
   * computed.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

  /**
   * Builds a new empty array on every call instead of returning the imports field. Both are empty,
   * so callers see the same content.
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  /**
   * Source size and timestamp are fixed constants; nothing here reads the file system.
   */
  public final long getSourceLastModified() {
    return 1586478557926L;
  }

  public final long getSourceLength() {
    return 13450L;
  }

  public final long getCompileTime() {
    return 1587264592033L;
  }

  public final int getHash() {
    return -752534411;
  }

  /**
   * Only entry point of the page. Output comes from a long chain of write calls, and every
   * outputStart is closed by outputEnd in a finally block, so an exception inside a region still
   * balances the output state. The method returns null when it completes.
   */
  public final Object call(PageContext pageContext) throws Throwable {
    pageContext.outputStart();
    try {
      pageContext.write("<div align=center><b>");
      // The title key is built from url.id: for example, url.id=7 reads application.en_project_7.
      pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)))))));
      pageContext.write("</b><br><br>");
      // Localized texts are found by evaluating application.<code>_<xw>, so XW in the unnamed
      // scope picks the language suffix: for example, XW=en reads application.langd1150_en. Every
      // message lookup below follows this pattern.
      pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd1150_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
      pageContext.write("\r\n");
    } finally {
      pageContext.outputEnd();
    }
    pageContext.write("\r\n\r\n");
    // The presence of url.ci switches between the transfer screen for that colony and the colony
    // list in the else branch.
    if (ParameterExists.call(pageContext, "url.CI")) {
      pageContext.write("\r\n\t");
      // errormsg holds the single message shown in the box further down. Each failed check below
      // overwrites it, and an empty string means no box is written.
      pageContext.us().set(keys[1], "");
      pageContext.write("\r\n\t");
      // showform gates the colony panel and the form after the message box. This method sets it to
      // 1 here and does not change it afterwards.
      pageContext.us().set(keys[2], ConstantsDouble._1);
      pageContext.write("\r\n\t");
      // look up the receiving player by nickname
      if (ParameterExists.call(pageContext, "form.NIC")) {
        pageContext.write("\r\n\t\t");
        // The nickname is trimmed in place, so the length check and the query both see the trimmed
        // value. For example, '  ab ' becomes 'ab' and is then refused as shorter than three
        // characters.
        pageContext.formScope().set(keys[3], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[3]))));
        pageContext.write("\r\n\t\t");
        if (Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[3])), 3.0) < 0) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1151_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else {
          pageContext.write("\r\n\t\t\t");
          pageContext.outputStart();
          try {
            // Tag lifecycle used by every query block in this method: take a pooled query tag and
            // run doStartTag. Then let the body loop write the SQL text and pass any error to
            // doCatch. Pop the body buffer unless the body was included, call doFinally, and abort
            // the page if doEndTag returns SKIP_PAGE. reuse hands the tag back to the pool even
            // when a step throws.
            Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/44.cfm:13");
            try {
              queryTag.hasBody(true);
              // The datasource comes from the ds variable in the unnamed scope, and the result is
              // stored as query u.
              queryTag.setDatasource(pageContext.us().get(keys[4]));
              queryTag.setName("u");
              int startResult = queryTag.doStartTag();
              if (startResult != Tag.SKIP_BODY) {
                pageContext.initBody(queryTag, startResult);
                try {
                  do {
                    pageContext.write("select id from `user` where nic='");
                    // Request values in the SQL go through writePSQ, while the fixed SQL fragments
                    // use plain write.
                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[3])));
                    pageContext.write("' and server=");
                    // Limits the lookup to players on the session's server, so a nickname that
                    // exists only on another server counts as not found.
                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
                  } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                  queryTag.doCatch(t);
                } finally {
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                    pageContext.popBody();
                  }
                  queryTag.doFinally();
                }
              }
              if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
            } finally {
              ((PageContextImpl) pageContext).reuse(queryTag);
            }
          } finally {
            pageContext.outputEnd();
          }
          pageContext.write("\r\n\t\t\t");
          // No row means an unknown nickname. Otherwise the trimmed nickname and the id column of
          // u move into form.unic and form.uid. The form below carries them as hidden fields into
          // the transfer step.
          if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._U)), 0.0) == 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1152_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.formScope().set(keys[6], pageContext.formScope().get(keys[3]));
            pageContext.write("\r\n\t\t\t\t");
            pageContext.formScope().set(keys[7], pageContext.get(pageContext.us().getCollection(KeyConstants._U), KeyConstants._ID));
            pageContext.write("\r\n\t\t\t");
          }
          pageContext.write("\r\n\t\t");
        }
        pageContext.write("\r\n\t");
      }
      // transfer planets to the chosen colony of the receiving player
      else if (ParameterExists.call(pageContext, "form.UID") && ParameterExists.call(pageContext, "form.CI2")) {
        pageContext.write("\r\n\t\t");
        // The amount is trimmed before the numeric checks, so spaces around a valid number do not
        // cause a rejection.
        pageContext.formScope().set(keys[8], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[8]))));
        pageContext.write("\r\n\t\t");
        // The following checks form an ordered chain: the first one that fails sets errormsg and
        // skips the rest. This first check rejects a uid that is empty or contains a space. Most
        // failures also blank uid and unic, which makes the form fall back to the nickname field.
        if (Operator.ct(pageContext.formScope().get(keys[7]), " ") || Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[7])), 0.0) == 0) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1151_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.formScope().set(keys[7], "");
          pageContext.formScope().set(keys[6], "");
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else if (Operator.compare(IsDefined.call(pageContext, "session.col_".concat(colonyParam(pageContext)).concat("_type")), "NO") == 0) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1153_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.formScope().set(keys[7], "");
          pageContext.formScope().set(keys[6], "");
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else if (Operator.compare(pageContext.sessionScope().get(keys[10]), 600000.0) < 0) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1154_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.formScope().set(keys[7], "");
          pageContext.formScope().set(keys[6], "");
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else if (Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(keys[8])), "NO") == 0
            || Operator.ct(pageContext.formScope().get(keys[8]), ",")
            || Operator.ct(pageContext.formScope().get(keys[8]), ".")) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1155_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else if (Operator.compare(pageContext.formScope().get(keys[8]), 0.0) <= 0) {
          pageContext.write("\r\n\t\t\t");
          pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1155_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
          pageContext.write("\r\n\t\t\t\r\n\t\t");
        } else if (Operator.compare(Len.call(pageContext, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[11])))), 0.0) > 0) {
          pageContext.write("\r\n\t\t\t");
          // The uosession query runs only when no uosession variable exists yet.
          if (Operator.compare(ParameterExists.call(pageContext, "UOSESSION"), "NO") == 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.outputStart();
            try {
              Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/44.cfm:41");
              try {
                queryTag.hasBody(true);
                queryTag.setDatasource(pageContext.us().get(keys[4]));
                queryTag.setName("uosession");
                int startResult = queryTag.doStartTag();
                if (startResult != Tag.SKIP_BODY) {
                  pageContext.initBody(queryTag, startResult);
                  try {
                    do {
                      pageContext.write("select password2,tasklog,task2 from user_online where id=");
                      pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[12])));
                    } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                    queryTag.doCatch(t);
                  } finally {
                    if (startResult != Tag.EVAL_BODY_INCLUDE) {
                      pageContext.popBody();
                    }
                    queryTag.doFinally();
                  }
                }
                if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl) pageContext).reuse(queryTag);
              }
            } finally {
              pageContext.outputEnd();
            }
            pageContext.write("\r\n\t\t\t\t");
            // A non-empty tasklog on the sender's user_online row causes s_i_session.cfm to be
            // included before the transfer continues.
            if (Operator.compare(pageContext.get(pageContext.us().getCollection(keys[13]), keys[14]), "") != 0) {
              pageContext.write("\r\n\t\t\t\t\t");
              pageContext.doInclude("../../s_i_session.cfm", false);
              pageContext.write("\r\n\t\t\t\t");
            }
            pageContext.write("\r\n\t\t\t");
          }
          pageContext.write("\r\n\t\t\t");
          // Free planets of the source colony are its total minus those used by housing,
          // commercial, industry, agriculture and mining. For example, 100000 -
          // (20000+15000+10000+5000+5000) = 45000.
          pageContext.us().set(keys[15], Operator.minusRef(
              Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_planet")}),
              Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_housing")}),
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_commercial")})),
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_industry")})),
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_agriculture")})),
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_mining")}))));
          pageContext.write("\r\n\r\n\t\t\t");
          pageContext.outputStart();
          try {
            Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/44.cfm:48");
            try {
              queryTag.hasBody(true);
              queryTag.setDatasource(pageContext.us().get(keys[4]));
              queryTag.setName("u");
              int startResult = queryTag.doStartTag();
              if (startResult != Tag.SKIP_BODY) {
                pageContext.initBody(queryTag, startResult);
                try {
                  do {
                    // Fetches one recipient row with two subselects: uo is the recipient id if it
                    // appears in user_online, and userid is the owner of colony ci2. The colony
                    // table name is col, then the last character of uid, then the session server.
                    // For example, uid=1234 on server 2 reads col42.
                    pageContext.write("select (select id from user_online where id=");
                    // Caster.toLongValue turns uid into a whole number before it is written into
                    // the statement; ci2 is handled the same way below.
                    pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[7]))));
                    pageContext.write(") as uo,(select userid from col");
                    pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), 1.0));
                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
                    pageContext.write(" where id=");
                    pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[11]))));
                    pageContext.write(") as userid,id,nic,server,tick,planetcount,power from `user` where id=");
                    pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[7]))));
                  } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                  queryTag.doCatch(t);
                } finally {
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                    pageContext.popBody();
                  }
                  queryTag.doFinally();
                }
              }
              if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
            } finally {
              ((PageContextImpl) pageContext).reuse(queryTag);
            }
          } finally {
            pageContext.outputEnd();
          }
          pageContext.write("\r\n\t\t\t");
          // Caps the request at the free planets computed above. For example, asking for 60000
          // with 45000 free sends 45000.
          if (Operator.compare(pageContext.formScope().get(keys[8]), pageContext.us().get(keys[15])) > 0) {
            pageContext.formScope().set(keys[8], pageContext.us().get(keys[15]));
          }
          pageContext.write("\r\n\t\t\t");
          // Recipient checks, in order: the user must exist, must match the earlier step and must
          // have room. Colony ci2 must exist in that user's table and belong to uid, and the
          // source colony must have free planets.
          if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._U)), 0.0) == 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1151_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.formScope().set(keys[7], "");
            pageContext.formScope().set(keys[6], "");
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[3]), pageContext.formScope().get(keys[6])) != 0
              || Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[5]), pageContext.sessionScope().get(keys[5])) != 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1151_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.formScope().set(keys[7], "");
            pageContext.formScope().set(keys[6], "");
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[10]), 400000.0) >= 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1156_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.formScope().set(keys[7], "");
            pageContext.formScope().set(keys[6], "");
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else if (Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[12])), 0.0) == 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1157_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.formScope().set(keys[7], "");
            pageContext.formScope().set(keys[6], "");
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[12]), pageContext.formScope().get(keys[7])) != 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1151_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.formScope().set(keys[7], "");
            pageContext.formScope().set(keys[6], "");
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else if (Operator.compare(pageContext.us().get(keys[15]), 0.0) <= 0) {
            pageContext.write("\r\n\t\t\t\t");
            pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1158_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
            pageContext.write("\r\n\t\t\t\t\r\n\t\t\t");
          } else {
            pageContext.write("\r\n\t\t\t\t");
            // temp1 is the recipient's tick minus five minutes ('n' means minutes in DateAdd). If
            // that is still later than now, the transfer is refused. For example, a tick at 12:10
            // with now at 12:00 gives 12:05, which is later, so it is blocked.
            pageContext.us().set(keys[16], DateAdd.call(pageContext, "n", -5.0,
                Caster.toDate(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[17]), pageContext.getTimeZone())));
            pageContext.write("\r\n\t\t\t\t");
            if (Operator.compare(pageContext.us().get(keys[16]), (Object) Now.call(pageContext)) > 0) {
              pageContext.write("\r\n\t\t\t\t\t");
              pageContext.us().set(keys[1], Evaluate.call(pageContext, new Object[]{"application.langd1159_".concat(Caster.toString(pageContext.us().get(keys[0])))}));
              pageContext.formScope().set(keys[7], "");
              pageContext.formScope().set(keys[6], "");
              pageContext.write("\r\n\t\t\t\t");
            } else {
              pageContext.write("\r\n\t\t\t\t\t");
              // Clamp so the recipient ends with at most 400000. The sum is built as text such as
              // '390000+20000' and evaluated to 410000, so planet becomes 400000 - 390000 = 10000.
              if (Operator.compare(Evaluate.call(pageContext, new Object[]{Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[10])).concat("+").concat(Caster.toString(pageContext.formScope().get(keys[8])))}), 400000.0) > 0) {
                pageContext.write("\r\n\t\t\t\t\t\t");
                pageContext.formScope().set(keys[8], Operator.minusRef(Caster.toDouble(400000.0), pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[10])));
                pageContext.write("\r\n\t\t\t\t\t");
              }
              pageContext.write("\r\n\t\t\t\t\t");
              // Clamp so the sender keeps at least 500000. With planetcount 550000 and planet
              // 80000, the evaluated '550000-80000' is 470000, so planet becomes 550000 - 500000 =
              // 50000.
              if (Operator.compare(Evaluate.call(pageContext, new Object[]{Caster.toString(pageContext.sessionScope().get(keys[10])).concat("-").concat(Caster.toString(pageContext.formScope().get(keys[8])))}), 500000.0) < 0) {
                pageContext.write("\r\n\t\t\t\t\t\t");
                pageContext.formScope().set(keys[8], Operator.minusRef(pageContext.sessionScope().get(keys[10]), Caster.toDouble(500000.0)));
                pageContext.write("\r\n\t\t\t\t\t");
              }
              pageContext.write("\r\n\t\t\t\t\t");
              pageContext.us().set(keys[15], Operator.minusRef(
                  Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_housing")}),
                  Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(
                      Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_housing")}),
                      Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_commercial")})),
                      Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_industry")})),
                      Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_agriculture")})),
                      Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_mining")}))));
              pageContext.write("\r\n\t\t\t\t\t");
              if (Operator.compare(pageContext.formScope().get(keys[8]), pageContext.us().get(keys[15])) < 0) {
                pageContext.write("\r\n\t\t\t\t\t\t");
                pageContext.formScope().set(keys[8], pageContext.us().get(keys[15]));
                pageContext.write("\r\n\t\t\t\t\t");
              }
              pageContext.write("\r\n\t\t\t\t\t");
              // Only a positive amount changes anything. The session values are updated before the
              // query, so the SQL writes the new totals.
              if (Operator.compare(pageContext.formScope().get(keys[8]), 0.0) > 0) {
                pageContext.write("\r\n\t\t\t\t\t\t");
                // Sender planetcount and power drop together: power falls by planet times
                // application.planetpr. For example, 10000 planets at planetpr 3 lower power by
                // 30000.
                pageContext.sessionScope().set(keys[10], Operator.minusRef(pageContext.sessionScope().get(keys[10]), pageContext.formScope().get(keys[8])));
                pageContext.write("\r\n\t\t\t\t\t\t");
                pageContext.sessionScope().set(keys[18], Operator.minusRef(pageContext.sessionScope().get(keys[18]),
                    Operator.multiplyRef(pageContext.formScope().get(keys[8]), pageContext.applicationScope().get(keys[19]))));
                pageContext.write("\r\n\t\t\t\t\t\t");
                // setVariable with a built name updates the source colony's count, for example
                // session.col_15_planet when ci=15.
                pageContext.setVariable("session.col_".concat(colonyParam(pageContext)).concat("_planet"),
                    Operator.minusRef(Evaluate.call(pageContext, new Object[]{"session.col_".concat(colonyParam(pageContext)).concat("_planet")}),
                        pageContext.formScope().get(keys[8])));
                pageContext.write("\r\n\t\t\t\t\t\t");
                // Power is floored at zero after the subtraction.
                if (Operator.compare(pageContext.sessionScope().get(keys[18]), 0.0) < 0) {
                  pageContext.sessionScope().set(keys[18], ConstantsDouble._0);
                }
                pageContext.write("\r\n\t\t\t\t\t\t");
                // temp1 now holds the recipient's new power: its current power plus the same
                // planet times planetpr product.
                pageContext.us().set(keys[16], Operator.plusRef(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[18]),
                    Operator.multiplyRef(pageContext.formScope().get(keys[8]), pageContext.applicationScope().get(keys[19]))));
                pageContext.write("\r\n\t\t\t\t\t\t");
                pageContext.outputStart();
                try {
                  Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/44.cfm:89");
                  try {
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[4]));
                    // This query tag gets no name, and its statements are separated by semicolons
                    // in a single body. They add to colony ci2 in the recipient's table and
                    // subtract from colony url.ci in the sender's table. The sender's table is
                    // picked by the last character of session userid. Finally, they store the
                    // sender's new planetcount and power and increment shipupdate.
                    int startResult = queryTag.doStartTag();
                    if (startResult != Tag.SKIP_BODY) {
                      pageContext.initBody(queryTag, startResult);
                      try {
                        do {
                          pageContext.write("update col");
                          pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), 1.0));
                          pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
                          pageContext.write(" set planet=planet+");
                          pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[8])));
                          pageContext.write(" where id=");
                          pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[11]))));
                          pageContext.write(";\r\n\t\t\t\t\t\tupdate col");
                          pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(keys[12])), 1.0));
                          pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
                          pageContext.write(" set planet=planet-");
                          pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[8])));
                          pageContext.write(" where id=");
                          pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(keys[9]))));
                          pageContext.write(";\r\n\t\t\t\t\t\t\tupdate `user` set planetcount=");
                          pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[10])));
                          pageContext.write(", power=");
                          pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[18])));
                          pageContext.write(", shipupdate=shipupdate+1 where id=");
                          pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[12])));
                          pageContext.write(";\r\n\t\t\t\t\t\t\t");
                          // The extra statement depends on the uo subselect. For an online
                          // recipient, ',3' is appended to its tasklog, with task2='1' added when
                          // its power is zero or less. For an offline recipient with positive
                          // power, its power is set to temp1. An offline recipient with power zero
                          // or less gets no extra statement.
                          if (Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[20])), 0.0) > 0) {
                            pageContext.write("update user_online set tasklog=CONCAT(tasklog,',3')");
                            if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[18]), 0.0) <= 0) {
                              pageContext.write(",task2='1'");
                            }
                            pageContext.write(" where id=");
                            pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[7]))));
                            pageContext.write(";\r\n\t\t\t\t\t\t\t");
                          } else if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[18]), 0.0) > 0) {
                            pageContext.write("update `user` set power=");
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[16])));
                            pageContext.write(" where id=");
                            pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[7]))));
                          }
                        } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      } catch (Throwable t) {
                        queryTag.doCatch(t);
                      } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                          pageContext.popBody();
                        }
                        queryTag.doFinally();
                      }
                    }
                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                      throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                  } finally {
                    ((PageContextImpl) pageContext).reuse(queryTag);
                  }
                } finally {
                  pageContext.outputEnd();
                }
                pageContext.write("\r\n\t\t\t\t\t\t");
                // After the update, an online recipient whose fetched power is zero or less
                // triggers the s_cal_power custom tag, with userid set to the recipient id.
                if (Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[20])), 0.0) > 0) {
                  pageContext.write("\r\n\t\t\t\t\t\t\t");
                  if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[18]), 0.0) <= 0) {
                    pageContext.write("\r\n\t\t\t\t\t\t\t\t");
                    CFTag tag = (CFTag) ((PageContextImpl) pageContext).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/text/p/44.cfm:96");
                    try {
                      tag.setAppendix("s_cal_power");
                      tag.hasBody(false);
                      tag.setDynamicAttribute(null, keys[21], pageContext.formScope().get(keys[7]));
                      tag.doStartTag();
                      if (tag.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                      }
                    } finally {
                      ((PageContextImpl) pageContext).reuse(tag);
                    }
                    pageContext.write("\r\n\t\t\t\t\t\t\t");
                  }
                  pageContext.write("\r\n\t\t\t\t\t\t");
                }
                pageContext.write("\r\n\t\t\t\t\t");
              }
              pageContext.write("\r\n\t\t\t\t\t");
              // The success text is the amount formatted by NumberFormat and trimmed, then
              // langc2219 and the recipient nickname. For example, 10000 becomes '10,000'. It is
              // set whether or not the amount was positive.
              pageContext.us().set(keys[1], Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.formScope().get(keys[8]), "_,_,_,_,_,_,_"))
                  .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2219_".concat(Caster.toString(pageContext.us().get(keys[0])))})).concat(" ")
                      .concat(Caster.toString(pageContext.formScope().get(keys[6])))));
              pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
            }
            pageContext.write("\r\n\t\t\t");
          }
          pageContext.write("\r\n\t\t");
        }
        pageContext.write("\r\n\t");
      }
      pageContext.write("\r\n\t");
      // The message box is written only when errormsg is non-empty, whichever branch set it.
      if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[1])), 0.0) != 0) {
        pageContext.outputStart();
        try {
          pageContext.write("<br><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
          pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        } finally {
          pageContext.outputEnd();
        }
      }
      pageContext.write("\r\n\t");
      if (Operator.compare(pageContext.us().get(keys[2]), 1.0) == 0) {
        pageContext.write("\r\n\t\t");
        // id in the unnamed scope is replaced with the numeric ci, and the session lookups in the
        // panel below use it.
        pageContext.us().set(KeyConstants._ID, colonyParam(pageContext));
        pageContext.write("\r\n\t\t");
        pageContext.us().set(keys[22], Evaluate.call(pageContext, new Object[]{"application.planettype_"
            .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_lvl")}));
        pageContext.write("\r\n\t\t");
        pageContext.outputStart();
        try {
          pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2220_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
          pageContext.write("</td><td>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2221_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
          pageContext.write("</td><td width=1%>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2222_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
          pageContext.write("</td><td width=1%>&nbsp;");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2223_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
          pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td nowrap>&nbsp;");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_"
              .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_name")})));
          pageContext.write(" ");
          // Short colony code: the id in base 36, uppercased, last two characters. For example,
          // 1234 = 34*36 + 10 gives 'ya', shown as 'YA'.
          pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)), 36.0)), 2.0));
          pageContext.write(" <font class=fsg>");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2224_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
          pageContext.write(" ");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_"
              .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_lvl")})));
          pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
          pageContext.write(NumberFormat.call(pageContext,
              Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_planet")}), "_,_,_,_,_,_,_,_,_,_"));
          pageContext.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.s_getvalue_good_"
              .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_goodid")}))).concat("_name")})));
          pageContext.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
          pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_d_block")})));
          pageContext.write(" %&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<form action=");
          // The form posts back to frf with the ranurl prefix plus f, id and ci, so url.ci is
          // present on submit and the transfer branch runs again.
          pageContext.write(Caster.toString(pageContext.us().get(keys[23])));
          pageContext.write("?");
          pageContext.write(encodeQueryPrefix(Caster.toString(pageContext.urlScope().get(keys[24]))));
          pageContext.write("f=");
          pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
          pageContext.write("&id=");
          pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._ID))));
          pageContext.write("&ci=");
          pageContext.write(colonyParam(pageContext));
          pageContext.write(" method=post>\r\n\t\t\t");
          // The step decides which input appears. A non-empty form.uid brings the amount field,
          // hidden uid and unic, and the colony choice. Otherwise the nickname field is offered,
          // including after a failed check blanked uid.
          if (ParameterExists.call(pageContext, "form.UID")) {
            pageContext.write("\r\n\t\t\t\t");
            if (Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[7])), 0.0) != 0) {
              pageContext.write("\r\n<tr class=tb1 align=center><td>&nbsp;");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2225_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write("&nbsp;</td><td><input type=text name=planet size=10 class=pic value=\"10000\"></td><td>&nbsp;");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2226_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write(" ");
              // Nickname and id pass through htmlEscape before going into text and attribute
              // values.
              pageContext.write(htmlEscape(Caster.toString(pageContext.formScope().get(keys[6]))));
              pageContext.write("&nbsp;<input type=hidden name=uid value=\"");
              pageContext.write(htmlEscape(Caster.toString(pageContext.formScope().get(keys[7]))));
              pageContext.write("\"><input type=hidden name=unic value=\"");
              pageContext.write(htmlEscape(Caster.toString(pageContext.formScope().get(keys[6]))));
              pageContext.write("\"></td></tr>\r\n</table></td></tr></table>\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td colspan=3 align=center> &nbsp; ");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2671_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write(" &nbsp; </td></tr>\r\n");
              pageContext.outputStart();
              try {
                Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/44.cfm:124");
                try {
                  queryTag.hasBody(true);
                  queryTag.setDatasource(pageContext.us().get(keys[4]));
                  queryTag.setName("c");
                  int startResult = queryTag.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                    pageContext.initBody(queryTag, startResult);
                    try {
                      do {
                        pageContext.write("select id,type,planet from col");
                        // Lists the recipient's colonies from the same table chosen by the last
                        // character of uid and the session server, highest id first.
                        pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), 1.0));
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
                        pageContext.write(" where userid=");
                        pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.formScope().get(keys[7]))));
                        pageContext.write(" order by id desc");
                      } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                      queryTag.doCatch(t);
                    } finally {
                      if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pageContext.popBody();
                      }
                      queryTag.doFinally();
                    }
                  }
                  if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
                } finally {
                  ((PageContextImpl) pageContext).reuse(queryTag);
                }
              } finally {
                pageContext.outputEnd();
              }
              pageContext.write("\r\n");
              // one radio button per colony of the receiving player
              lucee.runtime.type.Query colonies = pageContext.getQuery("c");
              int pcId = pageContext.getId();
              int currentRow = colonies.getCurrentrow(pcId);
              if (colonies.getRecordcount() > 0) {
                int startRow = 1;
                NumberIterator rows = NumberIterator.load(startRow, colonies.getRecordcount());
                pageContext.us().addQuery(colonies);
                int row = startRow - 1;
                try {
                  // The loop stops after the last row or when go cannot move to the next row.
                  while (rows.isValid(row + 1) && colonies.go(rows.current(), pcId)) {
                    row = rows.current();
                    pageContext.write("\r\n<tr class=tb1><td><input type=radio name=ci2 value=");
                    // Each radio value is the colony id and comes back as form.ci2 on submit.
                    pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                    pageContext.write("></td><td>&nbsp;");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_"
                        .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE))).concat("_name")})));
                    pageContext.write(" ");
                    pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)), 36.0)), 2.0));
                    pageContext.write(" <font class=fsg>");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2224_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
                    pageContext.write(" ");
                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_"
                        .concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE))).concat("_lvl")})));
                    pageContext.write("&nbsp;</td><td align=right>&nbsp;");
                    // While the query is added to the unnamed scope, planet resolves to the row's
                    // planet column.
                    pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[8]), "_,_,_,_,_,_,_")));
                    pageContext.write("&nbsp;</td></tr>\r\n");
                  }
                } finally {
                  colonies.go(currentRow, pcId);
                  pageContext.us().removeQuery();
                  NumberIterator.release(rows);
                }
              }
              pageContext.write("\r\n</table></td></tr></table>\r\n<br>\r\n<input type=submit value=\" ");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2227_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write(" \">\r\n<br><br>\r\n\t\t\t\t");
            } else {
              pageContext.write("\r\n<tr class=tb1 align=center><td>&nbsp;");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2228_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write("&nbsp;</td><td><input type=text name=nic size=10 class=pic> <input type=submit value=\" ");
              pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2229_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
              pageContext.write(" \"></td></tr>\r\n</table></td></tr></table>\r\n\t\t\t\t");
            }
            pageContext.write("\r\n\t\t\t");
          } else {
            pageContext.write("\r\n<tr class=tb1 align=center><td>&nbsp;");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2228_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
            pageContext.write("&nbsp;</td><td><input type=text name=nic size=10 class=pic> <input type=submit value=\" ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2229_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
            pageContext.write(" \"></td></tr>\r\n</table></td></tr></table>\r\n\t\t\t");
          }
          pageContext.write("\r\n</form>\r\n&nbsp;<br>\r\n\t\t");
        } finally {
          pageContext.outputEnd();
        }
        pageContext.write("\r\n\t");
      }
      pageContext.write("\r\n");
    } else {
      // no colony selected: list the colonies to choose from
      pageContext.write("\r\n\t");
      pageContext.outputStart();
      try {
        pageContext.write("<table><tr><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd1160_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
        pageContext.write("</td></tr></table><br><br>");
      } finally {
        pageContext.outputEnd();
      }
      pageContext.write("\r\n\r\n\r\n\r\n\t");
      pageContext.outputStart();
      try {
        // Acts as a parameter default for SelectSystemType: a missing variable gets '0', and
        // subparam is told the value was defaulted. The type any accepts whatever value is
        // present.
        Object selectSystemType = VariableInterpreter.getVariableEL(pageContext, "SelectSystemType", NullSupportHelper.NULL(pageContext));
        boolean defaulted = false;
        if (NullSupportHelper.NULL(pageContext) == selectSystemType) {
          String defaultValue = "0";
          if ("0" == null) {
            throw new ExpressionException(new StringBuilder("The required parameter [").append("SelectSystemType").append("] was not provided.").toString());
          }
          selectSystemType = defaultValue;
          defaulted = true;
        }
        ((PageContextImpl) pageContext).subparam("any", "SelectSystemType", selectSystemType, Double.NaN, Double.NaN, null, -1, defaulted);
        pageContext.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>Select System</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2220_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
        pageContext.write("</td><td>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2221_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
        pageContext.write("</td><td width=1%>");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2222_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
        pageContext.write("</td><td width=1%>&nbsp;");
        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2223_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
        pageContext.write("&nbsp;</td></tr>\r\n");
        // rc counts rows and gives each row a distinct element id, such as n_201 for the first row
        // and n_202 for the second.
        pageContext.us().set(keys[25], ConstantsDouble._0);
        pageContext.write("\r\n");
        // session.col_l is a comma list of colony ids with empty entries dropped, so '12,,15,'
        // yields 12 and 15. Each id is assigned to the variable id before its row is built.
        Array colonyIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(keys[26])), ",");
        int size = colonyIds.size();
        VariableReference idReference = VariableInterpreter.getVariableReference(pageContext, "id");
        for (int item = 1; item <= size; item++) {
          idReference.set(pageContext, colonyIds.getE(item));
          pageContext.us().set(keys[25], Operator.plusRef(pageContext.us().get(keys[25]), ConstantsDouble._1));
          pageContext.write("\r\n");
          // Mode 0 shows every colony and links with ci set to it. Mode 1 hides the colony equal
          // to url.ci and links with ci from url.ci and ci2 set to the listed colony. Any other
          // value shows no rows.
          if (Operator.compare(pageContext.us().get(keys[27]), 0.0) == 0
              || (Operator.compare(pageContext.us().get(keys[27]), 1.0) == 0
                  && Operator.compare(pageContext.us().get(KeyConstants._ID), pageContext.urlScope().get(keys[9])) != 0)) {
            pageContext.write("\r\n<tr class=tb1 id=\"n_20");
            pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
            pageContext.write("\" onmouseover=\"NLcso('n_20");
            pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
            pageContext.write("');\" onmouseout=\"NLcso2('n_20");
            pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
            pageContext.write("');\" onclick=\"NLcso3('n_20");
            pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
            // The same target URL is written twice: into the row's onclick and into the anchor
            // href.
            pageContext.write("'); location.href='");
            pageContext.write(Caster.toString(pageContext.us().get(keys[23])));
            pageContext.write("?");
            pageContext.write(encodeQueryPrefix(Caster.toString(pageContext.urlScope().get(keys[24]))));
            pageContext.write("f=");
            pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
            pageContext.write("&id=");
            pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._ID))));
            pageContext.write("&");
            if (Operator.compare(pageContext.us().get(keys[27]), 0.0) == 0) {
              pageContext.write("ci=");
              pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
            } else {
              pageContext.write("ci=");
              pageContext.write(colonyParam(pageContext));
              pageContext.write("&ci2=");
              pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
            }
            pageContext.write("';\"><td nowrap>&nbsp;<a href=");
            pageContext.write(Caster.toString(pageContext.us().get(keys[23])));
            pageContext.write("?");
            pageContext.write(encodeQueryPrefix(Caster.toString(pageContext.urlScope().get(keys[24]))));
            pageContext.write("f=");
            pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
            pageContext.write("&id=");
            pageContext.write(URLEncodedFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(KeyConstants._ID))));
            pageContext.write("&");
            if (Operator.compare(pageContext.us().get(keys[27]), 0.0) == 0) {
              pageContext.write("ci=");
              pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
            } else {
              pageContext.write("ci=");
              pageContext.write(colonyParam(pageContext));
              pageContext.write("&ci2=");
              pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
            }
            pageContext.write(">");
            // Name, short code, level, planet count, good and d_block of each listed colony come
            // from its session.col_<id>_* values, as in the panel of the transfer screen.
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_"
                .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_name")})));
            pageContext.write(" ");
            pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)), 36.0)), 2.0));
            pageContext.write(" <font class=fsg>");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc2224_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
            pageContext.write(" ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.planettype_"
                .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type")}))).concat("_lvl")})));
            pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
            pageContext.write(NumberFormat.call(pageContext,
                Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_planet")}), "_,_,_,_,_,_,_,_,_,_"));
            pageContext.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.s_getvalue_good_"
                .concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_goodid")}))).concat("_name")})));
            pageContext.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
            pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"session.col_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_d_block")})));
            pageContext.write(" %&nbsp;</td></tr>\r\n");
          }
          pageContext.write("\r\n");
        }
        pageContext.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
      } finally {
        pageContext.outputEnd();
      }
      pageContext.write("\r\n\r\n\r\n\r\n");
    }
    pageContext.write("\r\n");
    return null;
  }

  /**
   * The page defines no functions, so this hook returns null.
   */
  public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  /**
   * The page defines no threads, so this hook does nothing.
   */
  public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
  }

  /**
   * With no functions, any default value is handed back unchanged.
   */
  public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Converts url.ci to a whole number and back to text. The result names the colony in
   * session.col_<ci>_* lookups, the form action and the links. For example, '15' yields '15'.
   */
  private String colonyParam(PageContext pageContext) throws PageException {
    return Caster.toString(Caster.toLongValue(pageContext.urlScope().get(keys[9])));
  }

  /**
   * URL-encodes the prefix as UTF-8 and then restores &, = and + so query separators survive. %25
   * is restored last, so an already encoded '%20' comes out as '%20' again. That order also keeps
   * a literal '%26' in the input as '%26': encoding gives '%2526', which the earlier %26
   * replacement does not match. Example: 'a=1&b=x y' becomes 'a=1&b=x+y'.
   */
  private static String encodeQueryPrefix(String s) throws UnsupportedEncodingException {
    return URLEncoder.encode(s, "UTF-8").replace("%26", "&").replace("%3D", "=").replace("%2B", "+").replace("%25", "%");
  }

  /**
   * Replaces the five HTML-special characters with entities and copies every other character. For
   * example, 'a<b "c"' becomes 'a&lt;b &quot;c&quot;'. The string's length is read first, so s
   * must not be null.
   */
  private static String htmlEscape(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Position n in this array is keys[n] in call: for example, keys[8] is PLANET and keys[9] is CI.
   * The lowercase userid entry differs in case from USERID and serves only as the custom tag's
   * attribute name.
   */
  private final void initKeys() {
    this.keys = new Collection.Key[]{
        KeyImpl.intern("XW"),
        KeyImpl.intern("ERRORMSG"),
        KeyImpl.intern("SHOWFORM"),
        KeyImpl.intern("NIC"),
        KeyImpl.intern("DS"),
        KeyImpl.intern("SERVER"),
        KeyImpl.intern("UNIC"),
        KeyImpl.intern("UID"),
        KeyImpl.intern("PLANET"),
        KeyImpl.intern("CI"),
        KeyImpl.intern("PLANETCOUNT"),
        KeyImpl.intern("CI2"),
        KeyImpl.intern("USERID"),
        KeyImpl.intern("UOSESSION"),
        KeyImpl.intern("TASKLOG"),
        KeyImpl.intern("FREEPLANET"),
        KeyImpl.intern("TEMP1"),
        KeyImpl.intern("TICK"),
        KeyImpl.intern("POWER"),
        KeyImpl.intern("PLANETPR"),
        KeyImpl.intern("UO"),
        KeyImpl.intern("userid"),
        KeyImpl.intern("LVL"),
        KeyImpl.intern("FRF"),
        KeyImpl.intern("RANURL"),
        KeyImpl.intern("RC"),
        KeyImpl.intern("COL_L"),
        KeyImpl.intern("SELECTSYSTEMTYPE")};
  }

}
