/*
 * Serves an admin screen that shows one ship record of a player and lets an admin change its ship
 * type and count. The call method runs top to bottom: two access guards, sanitising of url.se,
 * url.uid, url.op and url.id, a choice of table-name suffixes from session.GAME, a header with
 * links, then, when url.id is given, loading the row into the query get, an optional save from
 * posted form.type and form.amount, a reload, and the edit form. Steps hand values to each other
 * through unscoped variables such as TBLNAMEC, TBLNAMES and DS, and through url fields that
 * earlier steps overwrite.
 */
package prilenex;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_admin_user2_d_shipuser_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Interned keys filled by initKeys and read by index throughout call. The order in initKeys
    * fixes what each index means, for example 3 is SE, 5 OP, 6 TBLNAMEC, 7 UID and 8 TBLNAMES, so
    * inserting a key in the middle would shift every lookup that follows it.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Returns a fixed identifier for this page class; the metadata getters below likewise only
    * return constants and do no work.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584820229702L;
   }

   public final long getSourceLength() {
      return 6807L;
   }

   public final long getCompileTime() {
      return 1587451349516L;
   }

   public final int getHash() {
      return 994074317;
   }

   /**
    * initKeys has to run first because call indexes keys on every request. The empty UDF table
    * matches udfCall, threadCall and udfDefaultValue, which have no functions to dispatch to.
    */
   public f_admin_user2_d_shipuser_cfm$cf(PageSource pageSource) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   /**
    * Writes the whole page for one request into pageContext and returns null when it completes.
    * Its effects are response output, database statements, and changes to url, form and unscoped
    * variables.
    */
   public final Object call(PageContext pageContext) throws Throwable {
      boolean condition;
      // ParameterExists yields a boolean and CFML treats "NO" as false, so a match here means no
      // IHASRUNFLAG variable is visible to this page.
      if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0) {
         condition = true;
      } else {
         condition = false;
      }

      if (condition) {
         pageContext.outputStart();

         try {
            // The message is written inside an output block so it reaches the response before the
            // abort below stops the page.
            pageContext.write("Direct access violation");
         } finally {
            pageContext.outputEnd();
         }

         // Borrows a cfabort tag with use, and reuse in the finally block returns it even when the
         // abort exception is thrown. A SKIP_PAGE result from doEndTag becomes a page-scope Abort
         // exception, which ends rendering of this page.
         Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse(abort);
         }
      }

      // session.ADMINFLAG must compare at least 5. Any lower value aborts silently, without the
      // message the first guard prints; for example 4 aborts, while 5 or 7 continue.
      if (Operator.compare(pageContext.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
         condition = false;
      } else {
         condition = true;
      }

      if (condition) {
         Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pageContext).reuse(abort);
         }
      }

      pageContext.write("\r\n\r\n");
      // CHECKNO lists url.id, form.amount, form.type and url.uid, and CHECKCHAR is set to empty,
      // just before s_check.cfm is included. An included page shares this page's variables, so
      // both must be set before the include, not after it.
      pageContext.us().set(this.keys[1], "url.id,form.amount,form.type,url.uid,");
      pageContext.write("\r\n");
      pageContext.us().set(this.keys[2], "");
      pageContext.write("\r\n");
      pageContext.doInclude("s_check.cfm", false);
      pageContext.write("\r\n\r\n");
      // non-numeric or space-containing values fall back to "0"
      if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[3])), "NO") == 0
            || Operator.ct(pageContext.urlScope().get(this.keys[3]), " ")) {
         // Setting url.se here means every later use sees "0", including the table suffixes and
         // the Refresh and form links; for example se=7a becomes 0.
         pageContext.urlScope().set(this.keys[3], "0");
      }

      // url.uid is used as a number and in table names, so it falls back to "0" as well
      if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[7], "")), "NO") == 0
            || Operator.ct(pageContext.urlScope().get(this.keys[7], ""), " ")) {
         // url.uid is read with a default of "", so a missing uid is handled like an invalid one
         // and also becomes "0".
         pageContext.urlScope().set(this.keys[7], "0");
      }

      pageContext.write("\r\n");
      // CFML string comparison ignores case, so "uc" or "Uc2" also select this branch. The later
      // tests against "uc2" and "UC2" therefore refer to the same game.
      if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "UC") == 0
            || Operator.compare(pageContext.sessionScope().get(this.keys[4]), "UC2") == 0) {
         pageContext.write("\r\n\t");
         if (ParameterExists.call(pageContext, "url.OP")) {
            pageContext.write("\r\n\t\t");
            // only "" and "o" are accepted as url.op
            if (Operator.compare(pageContext.urlScope().get(this.keys[5]), "") != 0
                  && Operator.compare(pageContext.urlScope().get(this.keys[5]), "o") != 0) {
               pageContext.write("\r\n\t\t\t");
               // Any other url.op, such as "x", is blanked, so the suffix logic below only ever
               // sees "" or "o".
               pageContext.urlScope().set(this.keys[5], "");
               pageContext.write("\r\n\t\t");
            }

            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n\t");
         // Acts as a cfparam with default "". If url.op is missing it becomes "", so the
         // comparisons below can read it without failing.
         Object paramValue = VariableInterpreter.getVariableEL(pageContext, "url.op", NullSupportHelper.NULL(pageContext));
         boolean usedDefault = false;
         if (NullSupportHelper.NULL(pageContext) == paramValue) {
            String defaultValue = "";
            if ("" == null) {
               throw new ExpressionException((new StringBuilder()).append("The required parameter [").append("url.op").append("] was not provided.").toString());
            }

            paramValue = defaultValue;
            usedDefault = true;
         }

         ((PageContextImpl)pageContext).subparam("any", "url.op", paramValue, Double.NaN, Double.NaN, null, -1, usedDefault);
         pageContext.write("\r\n\t");
         // An empty op selects the normal ship table. TBLNAMES is the last character of uid
         // followed by se; for example uid 1234 and se 7 give "47", so ships are read from
         // ship_user47.
         if (Operator.compare(pageContext.urlScope().get(this.keys[5]), "") == 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            // TBLNAMEC picks the colony table suffix. For uc2 it is se alone, so se 7 gives col7.
            // For UC it has the same last-digit-plus-se form as TBLNAMES, giving col47. Right with
            // length 1 takes the final character of the already sanitised uid.
            if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "uc2") == 0 ? true : false) {
               pageContext.write("\r\n\t\t\t");
               pageContext.us().set(this.keys[6], pageContext.urlScope().get(this.keys[3]));
               pageContext.write("\r\n\t\t");
            } else {
               pageContext.write("\r\n\t\t\t");
               pageContext.us().set(this.keys[6], Right.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[7])), 1.0D).concat(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
               pageContext.write("\r\n\t\t");
            }

            pageContext.write("\r\n\t\t");
            pageContext.us().set(this.keys[8], Right.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[7])), 1.0D).concat(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
            pageContext.write("\r\n\t");
         } else {
            pageContext.write("\r\n\t\t");
            if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "uc2") == 0 ? true : false) {
               pageContext.write("\r\n\t\t\t");
               pageContext.us().set(this.keys[6], pageContext.urlScope().get(this.keys[3]));
               pageContext.write("\r\n\t\t");
            } else {
               pageContext.write("\r\n\t\t\t");
               pageContext.us().set(this.keys[6], Right.call(pageContext, Caster.toString(pageContext.urlScope().get(this.keys[7])), 1.0D).concat(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
               pageContext.write("\r\n\t\t");
            }

            pageContext.write("\r\n\t\t");
            pageContext.us().set(this.keys[8], Caster.toString(pageContext.urlScope().get(this.keys[5])).concat(Caster.toString(pageContext.urlScope().get(this.keys[3]))));
            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n");
      } else {
         pageContext.write("\r\n\t");
         // Games other than UC and UC2 use the unsuffixed tables ship_user and col. url.op is also
         // cleared, so the outpost branches later on are never taken for these games.
         pageContext.us().set(this.keys[6], "");
         pageContext.write("\r\n\t");
         pageContext.us().set(this.keys[8], "");
         pageContext.write("\r\n\t");
         pageContext.urlScope().set(this.keys[5], "");
         pageContext.write("\r\n");
      }

      pageContext.write("\r\n\r\n");
      pageContext.outputStart();

      try {
         // Back returns to admin_user2_d for the same game and uid. The result of urlPart from
         // f_admin_restree_cfm$cf, given url.RANURL, is placed in front of the f parameter.
         pageContext.write("<b>ADMIN - SHIP USER</b> - <a href=i.cfm?");
         pageContext.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(this.keys[9]))));
         pageContext.write("f=admin_user2_d&game=");
         pageContext.write(Caster.toString(pageContext.sessionScope().get(this.keys[4])));
         pageContext.write("&uid=");
         pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[7])));
         pageContext.write(">Back</a>");
         if (ParameterExists.call(pageContext, "url.ID")) {
            // Refresh appears only when an id is present. It repeats id, uid, se and op, so the
            // reload rebuilds the same table suffixes.
            pageContext.write(" / <a href=i.cfm?f=admin_user2_d_shipuser&game=");
            pageContext.write(Caster.toString(pageContext.sessionScope().get(this.keys[4])));
            pageContext.write("&id=");
            pageContext.write(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
            pageContext.write("&uid=");
            pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[7])));
            pageContext.write("&se=");
            pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[3])));
            pageContext.write("&op=");
            pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[5])));
            pageContext.write(">Refresh</a>");
         }

         pageContext.write("<Br>&nbsp;<br>&nbsp;<br>");
      } finally {
         pageContext.outputEnd();
      }

      pageContext.write("\r\n\r\n");
      pageContext.us().set(this.keys[10], ConstantsDouble._0);
      pageContext.write("\r\n");
      if (ParameterExists.call(pageContext, "url.ID")) {
         pageContext.write("\r\n");
         // Unlike se and uid, a bad url.id becomes the number 0 rather than the string "0". Either
         // way, the SQL below receives a numeric id.
         if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO") == 0
               || Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ")) {
            pageContext.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
         }

         pageContext.write("\r\n\t");
         Object value;
         // op can only be "o" for UC and UC2, so the outpost query is checked first and the gc
         // test only matters for the other games.
         if (Operator.compare(pageContext.urlScope().get(this.keys[5]), "o") == 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               // Every cfquery in this page follows the same sequence. It borrows a Query tag,
               // sets the datasource and the result name (here get), and calls doStartTag. The SQL
               // text is then written as body output between initBody and popBody, and doEndTag
               // runs the statement and stores the result under that name. doCatch and doFinally
               // let the tag handle body errors, and reuse in finally returns the tag.
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:42");

               try {
                  query.hasBody(true);
                  // The datasource comes from the unscoped variable DS. This page only reads it,
                  // so DS must already be defined when the page runs.
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           // typename is the literal 'Outpost', so the later label code finds
                           // GET.TYPENAME for outposts too. The table is ship_user plus TBLNAMES,
                           // for example ship_usero7.
                           pageContext.write("select 'Outpost' as typename, s.* from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           // url.id was forced to a number just above, so the WHERE clause always
                           // compares against a number.
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         } else if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "gc") == 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:44");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           // For gc the row is read with select * and no typename column is added,
                           // so GET.TYPENAME exists only if the ship table itself has such a
                           // column.
                           pageContext.write("select * from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         } else {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:46");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           // typename resolves the planet type of the ship's colony. The ship's
                           // col value finds a row in col plus TBLNAMEC, and that row's type finds
                           // the name in planet_type. If either lookup finds nothing, typename is
                           // NULL.
                           pageContext.write("\r\n\t\t\tselect s.*,(select name from planet_type where planet_type.id=(select type from col");
                           value = pageContext.us().get(this.keys[6]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" c where c.id=s.col)) as typename from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t\t");
            // Only UC2 loads getname, the colony's own name matched by userid uid and id get.col
            // in col plus TBLNAMEC. It runs once here and not after a save, so the form label
            // later uses this result.
            if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "UC2") == 0 ? true : false) {
               pageContext.outputStart();

               try {
                  Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:48");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pageContext.us().get(this.keys[11]));
                     query.setName("getname");
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pageContext.initBody(query, startResult);

                        try {
                           do {
                              pageContext.write("select name from col");
                              value = pageContext.us().get(this.keys[6]);
                              pageContext.writePSQ(Caster.toString(value));
                              pageContext.write(" where userid=");
                              value = pageContext.urlScope().get(this.keys[7]);
                              pageContext.writePSQ(Caster.toString(value));
                              pageContext.write(" and id=");
                              value = pageContext.us().getCollection(KeyConstants._GET);
                              // Reads COL from the current row of get, so this query depends on
                              // the get query above having already run in the same request.
                              pageContext.writePSQ(Caster.toString(pageContext.get(value, this.keys[12])));
                           } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                           query.doCatch(e);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
                              pageContext.popBody();
                           }

                           query.doFinally();
                        }
                     }

                     if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pageContext).reuse(query);
                  }
               } finally {
                  pageContext.outputEnd();
               }
            }

            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n\r\n\t");
         // The save step runs only when a form.TYPE field was posted, so opening the page from a
         // link just displays the ship.
         if (ParameterExists.call(pageContext, "form.TYPE")) {
            pageContext.write("\r\n\t\t");
            value = pageContext.formScope().get(KeyConstants._TYPE);
            // Both inputs are trimmed, and commas are then removed from amount, so "  1,500 "
            // becomes "1500" before the checks below.
            pageContext.formScope().set(KeyConstants._TYPE, Trim.call(pageContext, Caster.toString(value)));
            pageContext.write("\r\n\t\t");
            value = pageContext.formScope().get(this.keys[13]);
            pageContext.formScope().set(this.keys[13], Trim.call(pageContext, Caster.toString(value)));
            pageContext.write("\r\n\t\t");
            if (Operator.ct(pageContext.formScope().get(this.keys[13]), ",")) {
               value = pageContext.formScope().get(this.keys[13]);
               pageContext.formScope().set(this.keys[13], Replace.call(pageContext, Caster.toString(value), ",", "", "ALL"));
            }

            pageContext.write("\r\n\t\t");
            // A save needs a non-empty type and an amount greater than 0. The two tests are
            // chained, so amount is compared only when type has length. For example, type "3" with
            // amount "0" skips the save.
            if (Operator.compare(Len.call(pageContext, pageContext.formScope().get(KeyConstants._TYPE)), 0.0D) > 0 ? true : false) {
               condition = true;
            } else {
               condition = false;
            }

            if (condition) {
               if (Operator.compare(pageContext.formScope().get(this.keys[13]), 0.0D) > 0 ? true : false) {
                  condition = true;
               } else {
                  condition = false;
               }
            } else {
               condition = false;
            }

            if (condition) {
               pageContext.write("\r\n\t\t\t");
               // type and amount must both be numeric without spaces
               if (Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(KeyConstants._TYPE)), "NO") == 0 ? true : false) {
                  condition = true;
               } else {
                  condition = !Operator.ct(pageContext.formScope().get(KeyConstants._TYPE), " ") ? false : true;
               }

               // invalid ends true if type fails its numeric or no-space test. If type passes, it
               // ends true when amount fails the same tests; for example type "3" with amount "12
               // 5" is rejected.
               boolean invalid = condition;
               if (condition) {
                  invalid = true;
               } else if (Operator.compare(IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[13])), "NO") == 0 ? true : false) {
                  invalid = true;
               } else {
                  invalid = !Operator.ct(pageContext.formScope().get(this.keys[13]), " ") ? false : true;
               }

               if (invalid) {
                  // Invalid input writes only whitespace: nothing is saved and no message is
                  // shown.
                  pageContext.write("\r\n\t\t\t");
               } else {
                  pageContext.write("\r\n\t\t\t\t");
                  pageContext.outputStart();

                  try {
                     // One cfquery carries three statements separated by semicolons. It sets type
                     // and amount on the ship row, recomputes that row's power, and adds a row to
                     // user_pm_abuse. All three use the ship table chosen by TBLNAMES.
                     Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:58");

                     try {
                        query.hasBody(true);
                        query.setDatasource(pageContext.us().get(this.keys[11]));
                        int startResult = query.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                           pageContext.initBody(query, startResult);

                           try {
                              do {
                                 pageContext.write("\r\n\t\t\t\t\tupdate ship_user");
                                 value = pageContext.us().get(this.keys[8]);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write("\r\n\t\t\t\t\tset type=");
                                 value = pageContext.formScope().get(KeyConstants._TYPE);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write(",amount=");
                                 value = pageContext.formScope().get(this.keys[13]);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write("\r\n\t\t\t\t\twhere id=");
                                 value = pageContext.urlScope().get(KeyConstants._ID);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write(";\r\n\r\n\t\t\t\t\tupdate ship_user");
                                 value = pageContext.us().get(this.keys[8]);
                                 pageContext.writePSQ(Caster.toString(value));
                                 // power is taken from ship_type for the new type and multiplied
                                 // by the new amount; for example 120 times 1500 gives 180000.
                                 // This statement follows the first update, so it sees the new
                                 // type and amount.
                                 pageContext.write("\r\n\t\t\t\t\tset power=(select power from ship_type\r\n\t\t\t\t\t\t\t\t\t\t where ship_type.id=ship_user");
                                 value = pageContext.us().get(this.keys[8]);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write(".type)*amount\r\n\t\t\t\t\twhere id=");
                                 value = pageContext.urlScope().get(KeyConstants._ID);
                                 pageContext.writePSQ(Caster.toString(value));
                                 // The inserted row stores flag 1, the current time, the owner's
                                 // USERID from get, session.USERNAME cut to its first 20
                                 // characters, and a text starting with 'Ship edited'.
                                 pageContext.write(";\r\n\r\n\t\t\t\t\tinsert into user_pm_abuse\r\n\t\t\t\t\t\t(aflag,datetime, userfrom, admin, name2)\r\n\t\t\t\t\t\t values\r\n\t\t\t\t\t\t(1,");
                                 value = Now.call(pageContext);
                                 pageContext.writePSQ(Caster.toString(value));
                                 pageContext.write(",");
                                 value = pageContext.us().getCollection(KeyConstants._GET);
                                 pageContext.writePSQ(Caster.toString(pageContext.get(value, this.keys[14])));
                                 pageContext.write(",'");
                                 Object userName = pageContext.sessionScope().get(this.keys[15]);
                                 pageContext.writePSQ(Left.call(pageContext, Caster.toString(userName), 20.0D));
                                 pageContext.write("','Ship edited");
                                 // A colony label is appended only when get has a TYPENAME column.
                                 // It is the planet type name, then for uc2 either getname.name or
                                 // ' UnNamed ' plus the last two characters of get.col; for
                                 // example col 1507 gives 'UnNamed 07'.
                                 if (ParameterExists.call(pageContext, "GET.TYPENAME")) {
                                    pageContext.write(" : ");
                                    value = pageContext.us().getCollection(KeyConstants._GET);
                                    pageContext.writePSQ(Caster.toString(pageContext.get(value, this.keys[16])));
                                    if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "uc2") == 0 ? true : false) {
                                       if (Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[17]), KeyConstants._NAME), "") == 0 ? true : false) {
                                          condition = true;
                                       } else {
                                          condition = false;
                                       }

                                       if (condition) {
                                          pageContext.write(" UnNamed ");
                                          value = pageContext.us().getCollection(KeyConstants._GET);
                                          pageContext.writePSQ(Right.call(pageContext, Caster.toString(pageContext.get(value, this.keys[12])), 2.0D));
                                       } else {
                                          pageContext.write(" ");
                                          value = pageContext.us().getCollection(this.keys[17]);
                                          pageContext.writePSQ(Caster.toString(pageContext.get(value, KeyConstants._NAME)));
                                       }
                                    } else if (ParameterExists.call(pageContext, "GET.COL")) {
                                       pageContext.write(" ");
                                       value = pageContext.us().getCollection(KeyConstants._GET);
                                       Object col = pageContext.get(value, this.keys[12]);
                                       // For other games the label is the last two characters of
                                       // the colony id written in upper-case base 36. For example
                                       // 1234 is 34×36+10, which is 'ya', so 'YA' is logged.
                                       pageContext.writePSQ(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(col), 36.0D)), 2.0D));
                                    }
                                 }

                                 pageContext.write("');\r\n\t\t\t\t\t");
                              } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable e) {
                              query.doCatch(e);
                           } finally {
                              if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                 pageContext.popBody();
                              }

                              query.doFinally();
                           }
                        }

                        if (query.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pageContext).reuse(query);
                     }
                  } finally {
                     pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\t\t\t\t");
                  // After the ship change, UC updates the owner's row in user: shipupdate grows by
                  // one, planetlost is reset to 0, and power is rebuilt from colonies and ships
                  // and then clamped at zero.
                  if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "UC") == 0 ? true : false) {
                     pageContext.write("\r\n\r\n\t\t\t\t\t");
                     pageContext.outputStart();

                     try {
                        Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:75");

                        try {
                           query.hasBody(true);
                           query.setDatasource(pageContext.us().get(this.keys[11]));
                           int startResult = query.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pageContext.initBody(query, startResult);

                              try {
                                 do {
                                    pageContext.write("\r\n\t\t\t\t\t ");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    // url.uid is tested again with the same rule inside the SQL
                                    // body, so the value written into these statements is numeric
                                    // or "0".
                                    if (Operator.compare(IsNumeric.call(pageContext, value), "NO") == 0
                                          || Operator.ct(pageContext.urlScope().get(this.keys[7]), " ")) {
                                       pageContext.urlScope().set(this.keys[7], "0");
                                    }

                                    // power is 50 per planet, summed over the user's rows in col
                                    // plus TBLNAMEC, plus the summed power of the user's ships,
                                    // minus 150000. ifnull counts a missing sum as 0. For example,
                                    // planets 1000 and 2000 with ship power 50000 give
                                    // 150000+50000-150000 = 50000.
                                    pageContext.write("update `user` set shipupdate=shipupdate+1, planetlost=0, power=(select ( ifnull(SUM((planet)*50),0) + ifnull((SELECT SUM(power) FROM ship_user");
                                    value = pageContext.us().get(this.keys[8]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" s WHERE s.userid = `user`.id),0))-150000  AS power\r\nFROM col");
                                    value = pageContext.us().get(this.keys[6]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" c where c.userid=`user`.id) where id=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    // A result below zero is set back to 0 by this second
                                    // statement. For example, one colony of 500 planets and no
                                    // ships gives 25000-150000, which becomes 0.
                                    pageContext.write("; update `user` set power=0 where id=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" and power<0");
                                 } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable e) {
                                 query.doCatch(e);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 query.doFinally();
                              }
                           }

                           if (query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(query);
                        }
                     } finally {
                        pageContext.outputEnd();
                     }

                     pageContext.write("\r\n\t\t\t\t");
                  } else if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "UC2") == 0 ? true : false) {
                     pageContext.write("\r\n\r\n\t\t\t\t\t");
                     pageContext.outputStart();

                     try {
                        Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:80");

                        try {
                           query.hasBody(true);
                           query.setDatasource(pageContext.us().get(this.keys[11]));
                           int startResult = query.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pageContext.initBody(query, startResult);

                              try {
                                 do {
                                    pageContext.write("\r\n\t\t\t\t\t\t ");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    if (Operator.compare(IsNumeric.call(pageContext, value), "NO") == 0
                                          || Operator.ct(pageContext.urlScope().get(this.keys[7]), " ")) {
                                       pageContext.urlScope().set(this.keys[7], "0");
                                    }

                                    pageContext.write("update `user` set shipupdate=shipupdate+1 where `user`.id=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(";  update col");
                                    value = pageContext.us().get(this.keys[6]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    // The subqueries here filter by the uid value itself rather
                                    // than by a column of the outer row, because the outer table
                                    // is the colony table being updated.
                                    pageContext.write(" set planetlost=0, power=(select ( ifnull(SUM((planet)*50),0) + ifnull((SELECT SUM(power) FROM ship_user");
                                    value = pageContext.us().get(this.keys[8]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" s WHERE s.userid = ");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write("),0))-150000  AS power\r\nFROM col");
                                    value = pageContext.us().get(this.keys[6]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" c where c.userid=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(") where userid=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write("; update col");
                                    value = pageContext.us().get(this.keys[6]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" set power=0 where userid=");
                                    value = pageContext.urlScope().get(this.keys[7]);
                                    pageContext.writePSQ(Caster.toString(value));
                                    pageContext.write(" and power<0");
                                 } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable e) {
                                 query.doCatch(e);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 query.doFinally();
                              }
                           }

                           if (query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(query);
                        }
                     } finally {
                        pageContext.outputEnd();
                     }

                     pageContext.write("\r\n\r\n\t\t\t\t");
                  }

                  pageContext.write("\r\n\t\t\t\t");
                  pageContext.outputStart();

                  try {
                     // Printed after the ship statements and, for UC or UC2, the power rebuild
                     // have been issued.
                     pageContext.write("<b>Save Done!<br><br></b>");
                  } finally {
                     pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\t\t\t");
               }

               pageContext.write("\r\n\t\t");
            }

            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n\t");
         // The row is loaded a second time with the same three-way choice, so the form below shows
         // values written by a save in this request, including the recomputed power.
         if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO") == 0
               || Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ")) {
            pageContext.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
         }

         pageContext.write("\r\n\t");
         if (Operator.compare(pageContext.urlScope().get(this.keys[5]), "o") == 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:91");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           pageContext.write("select 'Outpost' as typename, s.* from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         } else if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "gc") == 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:93");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           pageContext.write("select * from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         } else {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:95");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           pageContext.write("\r\n\t\t\tselect s.*,(select name from planet_type where planet_type.id=(select type from col");
                           value = pageContext.us().get(this.keys[6]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" c where c.id=s.col)) as typename from ship_user");
                           value = pageContext.us().get(this.keys[8]);
                           pageContext.writePSQ(Caster.toString(value));
                           pageContext.write(" s where id=");
                           value = pageContext.urlScope().get(KeyConstants._ID);
                           pageContext.writePSQ(Caster.toString(value));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n\r\n\t");
         // The form is drawn only if the reloaded get has at least one row. For an id with no row,
         // the page ends after the header.
         if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._GET)), 0.0D) > 0 ? true : false) {
            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:100");

               try {
                  query.hasBody(true);
                  query.setDatasource(pageContext.us().get(this.keys[11]));
                  query.setName("shipid");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(query, startResult);

                     try {
                        do {
                           // Lists ship types for the select box, ordered by race and then name so
                           // the types of one race appear together; the result is stored as
                           // shipid.
                           pageContext.write("select id,name,race from ship_type order by race,name,id");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(query);
               }
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t\t");
            pageContext.outputStart();

            try {
               pageContext.write("\r\n");
               // The form rows are the body of the custom tag cf_nicetable with title set to "no".
               // The tag is borrowed and returned like the query tags.
               CFTag tag = (CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2_d_shipuser.cfm:102");

               try {
                  tag.setAppendix("nicetable");
                  tag.hasBody(true);
                  tag.setDynamicAttribute(null, KeyConstants._title, "no");
                  int startResult = tag.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pageContext.initBody(tag, startResult);

                     try {
                        do {
                           // The form posts back to this same page with id, uid, se and op in the
                           // action. The submitted request therefore rebuilds the same tables and
                           // reaches the save step with form.type and form.amount.
                           pageContext.write("\r\n<tr><form action=i.cfm?");
                           pageContext.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(this.keys[9]))));
                           pageContext.write("f=admin_user2_d_shipuser&id=");
                           pageContext.write(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                           pageContext.write("&uid=");
                           pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[7])));
                           pageContext.write("&se=");
                           pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[3])));
                           pageContext.write("&op=");
                           pageContext.write(Caster.toString(pageContext.urlScope().get(this.keys[5])));
                           pageContext.write(" method=post><td align=right>&nbsp;EmpireID&nbsp;</td><td>&nbsp;");
                           value = pageContext.us().getCollection(KeyConstants._GET);
                           pageContext.write(Caster.toString(pageContext.get(value, this.keys[14])));
                           pageContext.write("</td></tr>\r\n");
                           if (ParameterExists.call(pageContext, "GET.TYPENAME")) {
                              pageContext.write("<tr><td align=right>&nbsp;Col&nbsp;</td><td>&nbsp;");
                              value = pageContext.us().getCollection(KeyConstants._GET);
                              pageContext.write(Caster.toString(pageContext.get(value, this.keys[16])));
                              pageContext.write(" ");
                              // This is the same colony label as in the saved text, written into
                              // HTML instead. For uc2 it uses the getname result from the first
                              // load; for other games it is the base-36 suffix of get.col.
                              if (Operator.compare(pageContext.sessionScope().get(this.keys[4]), "uc2") == 0 ? true : false) {
                                 if (Operator.compare(pageContext.get(pageContext.us().getCollection(this.keys[17]), KeyConstants._NAME), "") == 0 ? true : false) {
                                    condition = true;
                                 } else {
                                    condition = false;
                                 }

                                 if (condition) {
                                    pageContext.write(" UnNamed ");
                                    value = pageContext.us().getCollection(KeyConstants._GET);
                                    pageContext.write(Right.call(pageContext, Caster.toString(pageContext.get(value, this.keys[12])), 2.0D));
                                 } else {
                                    pageContext.write(" ");
                                    value = pageContext.us().getCollection(this.keys[17]);
                                    pageContext.write(Caster.toString(pageContext.get(value, KeyConstants._NAME)));
                                 }
                              } else if (ParameterExists.call(pageContext, "GET.COL")) {
                                 value = pageContext.us().getCollection(KeyConstants._GET);
                                 Object col = pageContext.get(value, this.keys[12]);
                                 pageContext.write(Right.call(pageContext, UCase.call(pageContext, FormatBaseN.call(pageContext, Caster.toDoubleValue(col), 36.0D)), 2.0D));
                              }

                              pageContext.write("&nbsp;</td></tr>");
                           }

                           pageContext.write("\r\n<tr><td align=right>&nbsp;Ship&nbsp;</td><td>\r\n<select name=type class=pic>\r\n");
                           // Loops over every shipid row. addQuery makes the unscoped names ID,
                           // NAME and RACE read the current row. The finally block restores the
                           // row pointer saved in currentRow and removes the query from lookup,
                           // even if a row fails to render.
                           lucee.runtime.type.Query query = pageContext.getQuery("shipid");
                           int id = pageContext.getId();
                           int currentRow = query.getCurrentrow(id);
                           if (query.getRecordcount() > 0) {
                              int start = 1;
                              NumberIterator iterator = NumberIterator.load(start, query.getRecordcount());
                              pageContext.us().addQuery(query);
                              int row = start - 1;

                              try {
                                 while(iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                                    row = iterator.current();
                                    pageContext.write("\r\n<option value=");
                                    value = pageContext.us().get(KeyConstants._ID);
                                    pageContext.write(Caster.toString(value));
                                    pageContext.write(" ");
                                    value = pageContext.us().getCollection(KeyConstants._GET);
                                    Object selectedType = pageContext.get(value, KeyConstants._TYPE);
                                    Object shipId = pageContext.us().get(KeyConstants._ID);
                                    // The option whose ship type id equals get.type is marked
                                    // selected, so the stored type is preselected.
                                    if (Operator.compare(selectedType, shipId) == 0 ? true : false) {
                                       condition = true;
                                    } else {
                                       condition = false;
                                    }

                                    if (condition) {
                                       pageContext.write("selected");
                                    }

                                    pageContext.write(">");
                                    value = pageContext.us().get(this.keys[18]);
                                    String raceName = Caster.toString(value).concat("_name");
                                    // The race label is read by name from the application scope;
                                    // for example race 3 evaluates
                                    // application.s_getvalue_race_3_name.
                                    pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{(new StringBuilder()).append("application.s_getvalue_race_").append(raceName).toString()})));
                                    pageContext.write("  ...  ");
                                    value = pageContext.us().get(KeyConstants._NAME);
                                    pageContext.write(Caster.toString(value));
                                    pageContext.write("</option>\r\n");
                                 }
                              } finally {
                                 query.go(currentRow, id);
                                 pageContext.us().removeQuery();
                                 NumberIterator.release(iterator);
                              }
                           }

                           pageContext.write("\r\n</select>\r\n</td></tr>\r\n<tr><td align=right>&nbsp;Number of Ship(s)&nbsp;</td><td><input type=text value=\"");
                           value = pageContext.us().getCollection(KeyConstants._GET);
                           // The amount field is prefilled with the stored amount, and its name
                           // matches form.amount, which the save step reads.
                           pageContext.write(Caster.toString(pageContext.get(value, this.keys[13])));
                           pageContext.write("\" name=\"amount\" size=\"10\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Power Rating&nbsp;</td><td>&nbsp;");
                           value = pageContext.us().getCollection(KeyConstants._GET);
                           Object power = pageContext.get(value, this.keys[19]);
                           // The mask of ten underscores with commas formats power with thousands
                           // separators and pads it with spaces, which Trim removes; 1234567 shows
                           // as 1,234,567.
                           pageContext.write(Trim.call(pageContext, NumberFormat.call(pageContext, power, "_,_,_,_,_,_,_,_,_,_")));
                           pageContext.write("&nbsp; <font color=gray class=smallfont>Auto calculate&nbsp;</font></td></tr>\r\n");
                        } while(tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        tag.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pageContext.popBody();
                        }

                        tag.doFinally();
                     }
                  }

                  if (tag.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pageContext).reuse(tag);
               }

               // The two-billion warning is static text. The save step itself only tests that
               // amount is numeric, has no spaces and is above 0.
               pageContext.write("\r\n<img src=i/w/sp_.gif height=5><br>\r\n<input type=submit value=\" Save \"></form><br><br>\r\n<table class=bodybox cellpadding=4><tr><td class=smallfont><font color=yellow>Warning</font><br>1. Total ships must be less than 2 billion units<br>2. ShipID must be correct</td></tr></table>\r\n\t\t");
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
         }

         pageContext.write("\r\n");
      }

      pageContext.write("\r\n");
      return null;
   }

   /**
    * This page defines no functions or threads. These hooks therefore return null, do nothing, or
    * hand back the default they receive.
    */
   public final Object udfCall(PageContext pageContext, UDF udf, int index) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pageContext, int index) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      // call relies on this index order. For example, keys[13] is AMOUNT for both form.amount and
      // get.amount, keys[12] is COL, keys[17] is GETNAME and keys[19] is POWER.
      this.keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("SE"), KeyImpl.intern("GAME"), KeyImpl.intern("OP"), KeyImpl.intern("TBLNAMEC"), KeyImpl.intern("UID"), KeyImpl.intern("TBLNAMES"), KeyImpl.intern("RANURL"), KeyImpl.intern("RC"), KeyImpl.intern("DS"), KeyImpl.intern("COL"), KeyImpl.intern("AMOUNT"), KeyImpl.intern("USERID"), KeyImpl.intern("USERNAME"), KeyImpl.intern("TYPENAME"), KeyImpl.intern("GETNAME"), KeyImpl.intern("RACE"), KeyImpl.intern("POWER")};
   }
}
