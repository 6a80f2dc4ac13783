/*
 * Handles a request to pick a colony as an attack target. It checks the colony id in url.CI2, and
 * when the session holds a target user (session.A_ID), it loads that colony's row, the requester's
 * stored cookie, the colony's staff and a list of user ids matching the caller's address or
 * cookie, then copies the results into session A_* keys. A malformed CI2 instead puts a localized
 * error message with a link into variables.ERRORMSG, and a session without A_ID triggers the
 * s_attack_removecache.cfm include. Session keys act as caches: A_CI equal to CI2 skips the colony
 * work, and D_LASTCOOKIE2 and ATTACKIPCHECKLIST are only looked up while they are absent from the
 * session. Each SQL text is written inside a pooled cfquery tag body and runs through the standard
 * tag lifecycle.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Round;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime invokes this page object through call(PageContext); it declares no functions or
 * threads, so the UDF and thread hooks do nothing.
 */
public final class s_attack_col_cfm$cf extends PageImpl {

  /**
   * Stays an empty list; getImportDefintions returns its own new empty array rather than this
   * field.
   */
  private final ImportDefintion[] imports = new ImportDefintion[]{};
  /**
   * Interned scope and column keys, read by fixed position throughout call, so the order in
   * initKeys must not change; for example index 0 is CI2 and index 8 is A_ID.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public s_attack_col_cfm$cf(PageSource pageSource) {
    // The keys are filled before anything else because call indexes into this array; the empty
    // udfs array matches udfCall having nothing to dispatch.
    this.initKeys();
    this.udfs = new UDFProperties[]{};
    this.setPageSource(pageSource);
  }

  /**
   * These metadata getters return fixed literal values; nothing in this class computes them.
   */
  public long getVersion() {
    return -3667992527742311643L;
  }

  public ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[]{};
  }

  public long getSourceLastModified() {
    return 1584290415566L;
  }

  public long getSourceLength() {
    return 3332L;
  }

  public long getCompileTime() {
    return 1586426578570L;
  }

  public int getHash() {
    return 939501384;
  }

  /**
   * Does all the work in one pass and returns null; the tab and newline writes between the steps
   * are the page's literal whitespace output.
   */
  public Object call(PageContext pageContext) throws Throwable {
    pageContext.write("\t");
    // Rejects CI2 unless it is numeric and has no comma, dot or space, so a value such as 12.5 or
    // 1,2 takes the error branch even where it would count as numeric; only a passing id reaches
    // the queries below.
    if (Caster.toBooleanValue(Operator.compare(IsNumeric.call(pageContext, (pageContext.urlScope().get(this.keys[0]))), "NO") != 0 ? false : true) || Caster.toBooleanValue(Operator.ct(pageContext.urlScope().get(this.keys[0]), ",")) || Caster.toBooleanValue(Operator.ct(pageContext.urlScope().get(this.keys[0]), ".")) || Caster.toBooleanValue(Operator.ct(pageContext.urlScope().get(this.keys[0]), " "))) {
      pageContext.write("\r\n\t\t");
      // The message joins the application-scope text named langc2373_ plus XW, a link to FRF whose
      // query string is the HTML-escaped RANURL followed by f=mi_attack, and the langd1317_ plus
      // XW text, so XW selects which entries are read.
      pageContext.us().set(this.keys[1], Caster.toString(Evaluate.call(pageContext, new Object[]{("application.langc2373_" + Caster.toString(pageContext.us().get(this.keys[2])))})).concat("<br><a href=\"").concat(Caster.toString(pageContext.us().get(this.keys[3]))).concat("?").concat(HTMLEditFormat.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[4])))).concat("f=mi_attack\">").concat(Caster.toString(Evaluate.call(pageContext, new Object[]{("application.langd1317_" + Caster.toString(pageContext.us().get(this.keys[2])))}))));
      pageContext.write("\r\n\t\t\r\n\t");
    } else if (ParameterExists.call(pageContext, "session.A_ID")) {
      pageContext.write("\r\n\t\t");
      if (ParameterExists.call(pageContext, "session.A_CI")) {
        pageContext.write("\r\n\t\t\t");
        // When CI2 is the colony already stored as A_CI, the flag set here makes the check below
        // skip every query and session update, so a repeat request for the same colony keeps the
        // session values.
        if (Caster.toBooleanValue(Operator.compare(pageContext.sessionScope().get(this.keys[5]), pageContext.urlScope().get(this.keys[0])) != 0 ? false : true)) {
          pageContext.write("\r\n\t\t\t\t");
          pageContext.us().set(this.keys[6], ConstantsDouble._1);
          pageContext.write("\r\n\t\t\t");
        }

        pageContext.write("\r\n\t\t");
      }

      pageContext.write("\r\n\t\t");
      // ParameterExists on the unscoped name finds the flag set just above, so this block runs
      // only when the flag cannot be found.
      if (Caster.toBooleanValue(Operator.compare(ParameterExists.call(pageContext, "DONTRUNACOLQUERYFLAG"), "NO") != 0 ? false : true)) {
        pageContext.write("\r\n\t\t\t");
        pageContext.outputStart();

        try {
          // Borrows a pooled cfquery tag. The body loop writes the SQL text, doCatch receives
          // errors raised while writing it, popBody and doFinally always run, and reuse hands the
          // tag back even when doEndTag throws or aborts. The same sequence repeats for every
          // query below.
          Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_attack_col.cfm:11");
          try {
            query.hasBody(true);
            query.setDatasource(pageContext.us().get(this.keys[7]));
            query.setName("s");
            int executionStatus = query.doStartTag();
            if (executionStatus != Tag.SKIP_BODY) {
              pageContext.initBody(query, executionStatus);
              try {
                do {
                  // The colony table name is "col" plus the last character of session.A_ID plus
                  // session.SERVER. For example, A_ID 1234 on server 2 reads col42. With no block
                  // rows the block sum counts as 0, so def is the colony's own rating.
                  pageContext.write("select planet, type, userid, pop,housing,commercial,agriculture,industry,mining, IFNULL(( d_rating+IFNULL((select sum(d_block) from col");
                  pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[8])), 1.0D));
                  pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[9])));
                  pageContext.write(" where userid=");
                  pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[8])));
                  // The block subquery adds d_block over all rows of the same user whose id is
                  // above CI2; e.g. CI2 5 with d_rating 10 and later rows blocking 2 and 3 gives
                  // def 15.
                  pageContext.write(" and id>");
                  pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(this.keys[0])));
                  pageContext.write("),0) ),0) as def from col");
                  pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[8])), 1.0D));
                  pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[9])));
                  pageContext.write(" where id=");
                  pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(this.keys[0])));
                } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              } catch (Throwable t) {
                query.doCatch(t);
              } finally {
                // popBody undoes initBody only when the body was buffered; with EVAL_BODY_INCLUDE
                // no body was pushed.
                if (executionStatus != Tag.EVAL_BODY_INCLUDE) {
                  pageContext.popBody();
                }
                query.doFinally();
              }
            }

            // A tag that asks to skip the page ends the request through an Abort instead of
            // continuing output.
            if (query.doEndTag() == Tag.SKIP_PAGE) {
              throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
          } finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        } finally {
          pageContext.outputEnd();
        }

        pageContext.write("\r\n\t\t\t");
        // An unknown colony id yields no row; this branch writes only whitespace and leaves every
        // session key, A_CI included, unchanged.
        if (Caster.toBooleanValue(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._S)), 0.0D) != 0 ? false : true)) {
          pageContext.write("\r\n\t\t\t");
        } else if (Caster.toBooleanValue(Operator.compare((pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[10])), pageContext.sessionScope().get(this.keys[8])) != 0 ? false : true)) {
          pageContext.write("\r\n\t\t\t\t");
          // The stored lastcookie2 is fetched only while session.D_LASTCOOKIE2 is absent, so later
          // requests in the session reuse the copy instead of reading the user table.
          if (Caster.toBooleanValue(Operator.compare(ParameterExists.call(pageContext, "session.D_LASTCOOKIE2"), "NO") != 0 ? false : true)) {
            pageContext.write("\r\n\t\t\t\t\t");
            pageContext.outputStart();

            try {
              Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_attack_col.cfm:15");
              try {
                query.hasBody(true);
                query.setDatasource(pageContext.us().get(this.keys[7]));
                query.setName("u");
                int executionStatus = query.doStartTag();
                if (executionStatus != Tag.SKIP_BODY) {
                  pageContext.initBody(query, executionStatus);
                  try {
                    do {
                      // This lookup uses session.USERID, a different key from the A_ID that chose
                      // the colony table.
                      pageContext.write("select lastcookie2 from `user` where id=");
                      pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[10])));
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                    query.doCatch(t);
                  } finally {
                    if (executionStatus != Tag.EVAL_BODY_INCLUDE) {
                      pageContext.popBody();
                    }
                    query.doFinally();
                  }
                }

                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            } finally {
              pageContext.outputEnd();
            }

            pageContext.write("\r\n\t\t\t\t\t");
            // Stores the first row's lastcookie2; the address check below reads this key when it
            // adds its extra clauses.
            pageContext.sessionScope().set(this.keys[11], pageContext.get(pageContext.us().getCollection(KeyConstants._U), this.keys[12]));
            pageContext.write("\r\n\t\t\t\t");
          }

          pageContext.write("\r\n\r\n\t\t\t\t");
          pageContext.outputStart();

          try {
            Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_attack_col.cfm:19");
            try {
              query.hasBody(true);
              query.setDatasource(pageContext.us().get(this.keys[7]));
              query.setName("gets");
              int executionStatus = query.doStartTag();
              if (executionStatus != Tag.SKIP_BODY) {
                pageContext.initBody(query, executionStatus);
                try {
                  do {
                    // Staff rows must match both the colony id and the owner taken from s, so
                    // staff of another user under the same colony id are excluded.
                    pageContext.write("select name,lvl,skill1,skill1lvl,skill2,skill2lvl,skill3,skill3lvl,skill4,skill4lvl from staff where colid=");
                    pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(this.keys[0])));
                    pageContext.write(" and userid=");
                    pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[10])));
                  } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable t) {
                  query.doCatch(t);
                } finally {
                  if (executionStatus != Tag.EVAL_BODY_INCLUDE) {
                    pageContext.popBody();
                  }
                  query.doFinally();
                }
              }

              if (query.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
            } finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          } finally {
            pageContext.outputEnd();
          }

          pageContext.write("\r\n\t\t\t\t");
          // The condition is constant, so this block always runs and only the record-count test
          // decides anything.
          if (Caster.toBooleanValue(true)) {
            // With no staff row the A_S_* keys keep whatever an earlier request stored; otherwise
            // each is copied from the first row of gets.
            if (Caster.toBooleanValue(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(this.keys[13])), 0.0D) != 0 ? false : true)) {
              ;
            } else {
              pageContext.sessionScope().set(this.keys[14], pageContext.get(pageContext.us().getCollection(this.keys[13]), KeyConstants._NAME));
              pageContext.sessionScope().set(this.keys[15], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[16]));
              pageContext.sessionScope().set(this.keys[17], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[18]));
              pageContext.sessionScope().set(this.keys[19], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[20]));
              pageContext.sessionScope().set(this.keys[21], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[22]));
              pageContext.sessionScope().set(this.keys[23], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[24]));
              pageContext.sessionScope().set(this.keys[25], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[26]));
              pageContext.sessionScope().set(this.keys[27], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[28]));
              pageContext.sessionScope().set(this.keys[29], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[30]));
              pageContext.sessionScope().set(this.keys[31], pageContext.get(pageContext.us().getCollection(this.keys[13]), this.keys[32]));
            }
          }

          pageContext.write("\r\n\t\t\t\t");
          // The address and cookie check runs only while session.ATTACKIPCHECKLIST is absent; once
          // it is set, even to an empty string, later requests skip it.
          if (Caster.toBooleanValue(Operator.compare(ParameterExists.call(pageContext, "session.ATTACKIPCHECKLIST"), "NO") != 0 ? false : true)) {
            pageContext.write("\r\n\t\t\t\t\t");
            // RC counts octets so each pass knows which power of 256 applies to the current one.
            pageContext.us().set(this.keys[33], ConstantsDouble._0);
            // Empty pieces are dropped, so a doubled dot does not shift the octet positions.
            Array octets = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.cgiScope().get(this.keys[34])), ".");
            int octetCount = octets.size();
            // Each octet is written into the page variable i, which the arithmetic below reads
            // back through the variables scope.
            VariableReference octetRef = VariableInterpreter.getVariableReference(pageContext, "i");

            // Packs the dotted remote address into a single number
            for(int i = 1; i <= octetCount; ++i) {
              octetRef.set(pageContext, octets.getE(i));
              pageContext.us().set(this.keys[33], Operator.plusRef((pageContext.us().get(this.keys[33])), ConstantsDouble._1));
              pageContext.write("\r\n\t\t\t\t\t\t");
              if (Caster.toBooleanValue(Operator.compare((pageContext.us().get(this.keys[33])), 1.0D) != 0 ? false : true)) {
                pageContext.us().set(this.keys[35], Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef((pageContext.us().get(KeyConstants._I)), Caster.toDouble(256.0D)), Caster.toDouble(256.0D)), Caster.toDouble(256.0D)));
                pageContext.write("\r\n\t\t\t\t\t\t");
              } else if (Caster.toBooleanValue(Operator.compare((pageContext.us().get(this.keys[33])), 2.0D) != 0 ? false : true)) {
                pageContext.us().set(this.keys[35], Operator.plusRef((pageContext.us().get(this.keys[35])), Operator.multiplyRef(Operator.multiplyRef((pageContext.us().get(KeyConstants._I)), Caster.toDouble(256.0D)), Caster.toDouble(256.0D))));
                pageContext.write("\r\n\t\t\t\t\t\t");
              } else if (Caster.toBooleanValue(Operator.compare((pageContext.us().get(this.keys[33])), 3.0D) != 0 ? false : true)) {
                pageContext.us().set(this.keys[35], Operator.plusRef((pageContext.us().get(this.keys[35])), Operator.multiplyRef((pageContext.us().get(KeyConstants._I)), Caster.toDouble(256.0D))));
                pageContext.write("\r\n\t\t\t\t\t\t");
              } else if (Caster.toBooleanValue(Operator.compare((pageContext.us().get(this.keys[33])), 4.0D) != 0 ? false : true)) {
                pageContext.us().set(this.keys[35], Operator.plusRef((pageContext.us().get(this.keys[35])), pageContext.us().get(KeyConstants._I)));
                pageContext.write("\r\n\t\t\t\t\t\t");
              }

              pageContext.write("\r\n\t\t\t\t\t");
            }

            pageContext.write("\r\n\t\t\t\t\t");
            pageContext.outputStart();

            try {
              Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_attack_col.cfm:39");
              try {
                query.hasBody(true);
                query.setDatasource(pageContext.us().get(this.keys[7]));
                query.setName("ipc");
                int executionStatus = query.doStartTag();
                if (executionStatus != Tag.SKIP_BODY) {
                  pageContext.initBody(query, executionStatus);
                  try {
                    do {
                      // Collects users on the same server whose last address equals CONIP or whose
                      // lastcookie or lastcookie2 equals CFTOKEN2 from the variables scope.
                      pageContext.write("select id from `user` where server=");
                      pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[9])));
                      pageContext.write(" and (lastip=");
                      pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[35])));
                      pageContext.write(" or lastcookie=");
                      pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[36])));
                      pageContext.write(" or lastcookie2=");
                      pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[36])));
                      // The D_LASTCOOKIE2 clauses are added only when that value is not an empty
                      // string, so an empty stored cookie does not match blank cookie columns.
                      if (!Caster.toBooleanValue(Operator.compare(pageContext.sessionScope().get(this.keys[11]), "") == 0 ? false : true)) {
                        ;
                      } else {
                        pageContext.write(" or lastcookie=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[11])));
                        pageContext.write(" or lastcookie2=");
                        pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[11])));
                      }

                      pageContext.write(")");
                    } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                    query.doCatch(t);
                  } finally {
                    if (executionStatus != Tag.EVAL_BODY_INCLUDE) {
                      pageContext.popBody();
                    }
                    query.doFinally();
                  }
                }

                if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            } finally {
              pageContext.outputEnd();
            }

            pageContext.write("\r\n\t\t\t\t\t");
            // No match stores an empty string rather than leaving the key absent, which still
            // marks the check as done for this session.
            if (Caster.toBooleanValue(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(this.keys[37])), 0.0D) != 0 ? false : true)) {
              pageContext.write("\r\n\t\t\t\t\t\t");
              pageContext.sessionScope().set(this.keys[38], "");
              pageContext.write("\r\n\t\t\t\t\t");
            } else {
              pageContext.write("\r\n\t\t\t\t\t\t");
              // Otherwise the matching ids are stored as a comma list, e.g. 17,42.
              pageContext.sessionScope().set(this.keys[38], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(this.keys[37]), KeyConstants._ID), pageContext), ","));
              pageContext.write("\r\n\t\t\t\t\t");
            }

            pageContext.write("\r\n\t\t\t\t");
          }

          pageContext.write("\r\n\r\n\t\t\t\t");
          // Always runs once the owner matches: records CI2 as A_CI so the next request for it
          // skips the work above, and copies the colony fields from the first row of s.
          if (Caster.toBooleanValue(true)) {
            pageContext.sessionScope().set(this.keys[5], pageContext.urlScope().get(this.keys[0]));
            pageContext.sessionScope().set(this.keys[39], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[10]));
            pageContext.sessionScope().set(this.keys[40], pageContext.get(pageContext.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
            pageContext.sessionScope().set(this.keys[41], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[42]));
            // A_DEF keeps one decimal place: def 12.345 becomes 123.45, rounds to 123, then
            // divides back to 12.3.
            pageContext.sessionScope().set(this.keys[43], Operator.divRef(Caster.toRef(Round.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef((pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[44])), ConstantsDouble._10)))), ConstantsDouble._10));
            pageContext.sessionScope().set(this.keys[45], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[46]));
            pageContext.sessionScope().set(this.keys[47], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[48]));
            pageContext.sessionScope().set(this.keys[49], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[50]));
            pageContext.sessionScope().set(this.keys[51], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[52]));
            pageContext.sessionScope().set(this.keys[53], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[54]));
            pageContext.sessionScope().set(this.keys[55], pageContext.get(pageContext.us().getCollection(KeyConstants._S), this.keys[56]));
          }

          pageContext.write("\r\n\t\t\t");
        }

        pageContext.write("\r\n\t\t");
      }

      pageContext.write("\r\n\t");
    } else {
      pageContext.write("\r\n\t\t");
      // Reached only when CI2 passes the check but session.A_ID is missing.
      pageContext.doInclude("s_attack_removecache.cfm", false);
      pageContext.write("\r\n\t");
    }

    pageContext.write("\r\n");
    return null;
  }

  /**
   * The udfs array is empty, so there is no function to dispatch and the result is null.
   */
  public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  /**
   * The page starts no threads, so there is nothing to run.
   */
  public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
  }

  /**
   * Returns the supplied default unchanged because the page declares no function arguments.
   */
  public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Position in this array is the index used in call; each session key such as A_S_LVL sits just
   * before the column it is copied from, such as LVL.
   */
  private final void initKeys() {this.keys = new Collection.Key[]{KeyImpl.intern("CI2"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("A_CI"), KeyImpl.intern("DONTRUNACOLQUERYFLAG"), KeyImpl.intern("DS"), KeyImpl.intern("A_ID"), KeyImpl.intern("SERVER"), KeyImpl.intern("USERID"), KeyImpl.intern("D_LASTCOOKIE2"), KeyImpl.intern("LASTCOOKIE2"), KeyImpl.intern("GETS"), KeyImpl.intern("A_S_NAME"), KeyImpl.intern("A_S_LVL"), KeyImpl.intern("LVL"), KeyImpl.intern("A_S_SKILL1"), KeyImpl.intern("SKILL1"), KeyImpl.intern("A_S_SKILL1LVL"), KeyImpl.intern("SKILL1LVL"), KeyImpl.intern("A_S_SKILL2"), KeyImpl.intern("SKILL2"), KeyImpl.intern("A_S_SKILL2LVL"), KeyImpl.intern("SKILL2LVL"), KeyImpl.intern("A_S_SKILL3"), KeyImpl.intern("SKILL3"), KeyImpl.intern("A_S_SKILL3LVL"), KeyImpl.intern("SKILL3LVL"), KeyImpl.intern("A_S_SKILL4"), KeyImpl.intern("SKILL4"), KeyImpl.intern("A_S_SKILL4LVL"), KeyImpl.intern("SKILL4LVL"), KeyImpl.intern("RC"), KeyImpl.intern("REMOTE_ADDR"), KeyImpl.intern("CONIP"), KeyImpl.intern("CFTOKEN2"), KeyImpl.intern("IPC"), KeyImpl.intern("ATTACKIPCHECKLIST"), KeyImpl.intern("A_USERID"), KeyImpl.intern("A_TYPE"), KeyImpl.intern("A_PLANET"), KeyImpl.intern("PLANET"), KeyImpl.intern("A_DEF"), KeyImpl.intern("DEF"), KeyImpl.intern("A_POP"), KeyImpl.intern("POP"), KeyImpl.intern("A_HOUSING"), KeyImpl.intern("HOUSING"), KeyImpl.intern("A_COMMERCIAL"), KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("A_AGRICULTURE"), KeyImpl.intern("AGRICULTURE"), KeyImpl.intern("A_INDUSTRY"), KeyImpl.intern("INDUSTRY"), KeyImpl.intern("A_MINING"), KeyImpl.intern("MINING")};}
}
