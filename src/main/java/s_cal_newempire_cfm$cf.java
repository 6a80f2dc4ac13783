/*
 * Sets up a player's new empire in a game database for one request. It reads the user id, race,
 * server and restart flags from the page, form, session, client and application scopes, works out
 * starting credit, food, goods and project list, and writes a series of SQL statements through
 * pooled query tags. `call` runs top to bottom: early queries fill the result sets `s`, `u`, `c`
 * and `a`, whose columns feed later statements. The client flags p33restartFlag and p53restartFlag
 * are checked, may be cleared early, and then choose between a fresh start and a project restart.
 * The steps share page variables through the `keys` array, which `initKeys` must fill before
 * `call` runs.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.DeleteClientVariable;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page class the runtime builds for a page source and runs through `call` for each request. The
 * other overrides report fixed metadata or declare that the page has no functions or threads.
 */
public final class s_cal_newempire_cfm$cf extends PageImpl {
   /**
    * Set to an empty array in the constructor; `getImportDefintions` returns its own new empty
    * array rather than this field.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned variable names that `call` reads by fixed index, so their order in `initKeys` is
    * part of the contract: inserting a name shifts every later index.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Constant metadata reported to the runtime about this page and its source; none of these
    * values is computed in this class.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586478599187L;
   }

   public final long getSourceLength() {
      return 7723L;
   }

   public final long getCompileTime() {
      return 1586481874315L;
   }

   public final int getHash() {
      return 1247042224;
   }

   /**
    * Runs the whole page in this order: look up the server, check the restart flags, create the
    * first colony, read the current stock, compute the start values, reset the user row, then
    * finish a project restart. Each step reads variables set by earlier ones, so moving a query
    * changes what later statements see. Any tag that ends with SKIP_PAGE stops the rest of the
    * page.
    */
   public final Object call(PageContext context) throws Throwable {
      // One variable is reused for every query tag; each instance goes back to the pool in its own
      // finally before the next one is fetched.
      Query query = null;
      // Borrows a pooled setting tag; the finally below returns it even when doEndTag leads to an
      // abort.
      Setting setting = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_cal_newempire.cfm:1");

      try {
         setting.hasBody(false);
         // Turns on output-only mode, so the literal whitespace written between tags is emitted
         // only inside `outputStart`/`outputEnd` sections. The matching setting near the end turns
         // it off again.
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // Standard tag protocol: a SKIP_PAGE result from doEndTag ends the page by throwing a
         // page-scoped Abort instead of returning.
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)context).reuse(setting);
      }

      context.write("\r\n\r\n\r\n");
      // ParameterExists returns a boolean, and comparing it with "NO" gives equality only when it
      // is false. So this block runs only when TEMP_SERVER is not yet defined; the same pattern
      // means "absent" in every later check.
      boolean condition = Operator.compare(ParameterExists.call(context, "TEMP_SERVER"), "NO") == 0;
      if (condition) {
         context.write("\r\n\t");
         context.outputStart();

         try {
            // Query `s` reads the user's server, so that TEMP_SERVER can be taken from its result
            // below.
            query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:5");

            try {
               query.hasBody(true);
               // The datasource comes from the page variable DS, as in every query on this page.
               query.setDatasource(context.us().get(this.keys[0]));
               query.setName("s");
               int startTag = query.doStartTag();
               // SKIP_BODY means the tag wants no SQL text. Otherwise the loop writes the
               // statement into the tag body, repeating while doAfterBody asks for another pass.
               if (startTag != Tag.SKIP_BODY) {
                  // initBody pushes a buffered body when the start tag asks for buffering. That is
                  // why the finally pops it only for results other than EVAL_BODY_INCLUDE.
                  context.initBody(query, startTag);

                  try {
                     do {
                        context.write("select server from `user` where id=");
                        // TEMP_USERID from the variables scope keys every per-user statement.
                        // Nothing on this page assigns it, so it must already be set when the page
                        // runs.
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(";");
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     // An exception thrown while the body is built goes to the tag's doCatch,
                     // which decides whether to rethrow; doFinally then runs in every case.
                     query.doCatch(e);
                  } finally {
                     if (startTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     query.doFinally();
                  }
               }

               // The query runs against the datasource in doEndTag, using the text collected in
               // the body.
               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(query);
            }
         } finally {
            // Pairs with `outputStart` above and sits in a finally, so the output state stays
            // balanced on an abort or exception.
            context.outputEnd();
         }

         context.write("\r\n\t");
         // TEMP_SERVER takes the server column of result set `s`. Later table names such as
         // col<digit><server>, and the user_good rows, depend on it.
         context.us().set(this.keys[2], context.get(context.us().getCollection(KeyConstants._S), this.keys[3]));
         context.write("\r\n");
      }

      context.write("\r\n\r\n");
      // Reads temp_race without failing; the runtime's null marker returned as the default means
      // the variable is undefined.
      Object tempRace = VariableInterpreter.getVariableEL(context, "temp_race", NullSupportHelper.NULL(context));
      boolean isNew = false;
      // When temp_race is undefined, the default "1" is used and isNew tells subparam to create
      // it, so later reads of TEMP_RACE find race 1 when nothing was supplied.
      if (NullSupportHelper.NULL(context) == tempRace) {
         String defaultValue = "1";
         if ("1" == null) {
            throw new ExpressionException("The required parameter [" + "temp_race" + "] was not provided.");
         }

         tempRace = defaultValue;
         isNew = true;
      }

      ((PageContextImpl)context).subparam("any", "temp_race", tempRace, Double.NaN, Double.NaN, null, -1, isNew);
      context.write("\r\n\r\n");
      // Runs only for a restart that carries the client flag P33RESTARTFLAG. It checks the flags
      // against the user's project list and clears any flag without a matching entry, so the later
      // checks of the same flags fall through to the fresh-start path.
      condition = ParameterExists.call(context, "client.P33RESTARTFLAG");
      if (condition) {
         context.write("\r\n\t");
         // The project list is kept in session R_PROJECT; it is loaded from the user row only when
         // the session lacks it.
         condition = Operator.compare(ParameterExists.call(context, "session.R_PROJECT"), "NO") == 0;
         if (condition) {
            context.write("\r\n\t\t");
            context.outputStart();

            try {
               query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:13");

               try {
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[0]));
                  query.setName("u");
                  int startTag = query.doStartTag();
                  if (startTag != Tag.SKIP_BODY) {
                     context.initBody(query, startTag);

                     try {
                        do {
                           context.write("select r_project from `user` where id=");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(";");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startTag != Tag.EVAL_BODY_INCLUDE) {
                           context.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)context).reuse(query);
               }
            } finally {
               context.outputEnd();
            }

            context.write("\r\n\t\t");
            // Copies the r_project column of result set `u` into the session under the same key
            // name.
            context.sessionScope().set(this.keys[4], context.get(context.us().getCollection(KeyConstants._U), this.keys[4]));
            context.write("\r\n\t");
         }

         context.write("\r\n\t");
         // With P53RESTARTFLAG set, the list must contain "53"; otherwise it must contain "33".
         condition = ParameterExists.call(context, "client.P53RESTARTFLAG");
         if (condition) {
            context.write("\r\n\t\t");
            // ListFind returns 0 when "53" is absent and both client flags are then deleted, so
            // neither restart is honoured. For example "6,7" gives 0, while "4,53" gives 2 and
            // keeps the flags.
            condition = Operator.compare(ListFind.call(context, Caster.toString(context.sessionScope().get(this.keys[4])), "53", ","), 0.0) == 0;
            if (condition) {
               context.write("\r\n\t\t\t");
               DeleteClientVariable.call(context, "p53restartFlag");
               context.write("\r\n\t\t\t");
               DeleteClientVariable.call(context, "p33restartFlag");
               context.write("\r\n\t\t");
            }

            context.write("\r\n\t");
         } else {
            context.write("\r\n\t\t");
            // Same check for "33": with r_project "4,33", ListFind gives 2 and the flag stays;
            // with "4" it gives 0 and p33restartFlag is deleted.
            condition = Operator.compare(ListFind.call(context, Caster.toString(context.sessionScope().get(this.keys[4])), "33", ","), 0.0) == 0;
            if (condition) {
               context.write("\r\n\t\t\t");
               DeleteClientVariable.call(context, "p33restartFlag");
               context.write("\r\n\t\t");
            }

            context.write("\r\n\t");
         }

         context.write("\r\n");
      }

      context.write("\r\n\r\n");
      // Colony creation runs only when P33RESTARTFLAG is absent, that is, on a fresh start or
      // after the flag was cleared above. During a P33 restart this page inserts no colony.
      condition = Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"), "NO") == 0;
      if (condition) {
         context.write("\r\n\t");
         // Application SERVER_TYPE "GC" writes to a single `col` table with land, class and ore
         // columns. Any other type writes to a sharded colony table with a planet id and a random
         // mineral value.
         condition = Operator.compare(context.applicationScope().get(this.keys[5]), "GC") == 0;
         if (condition) {
            context.write("\r\n\t\t");
            context.outputStart();

            try {
               query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:30");

               try {
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[0]));
                  int startTag = query.doStartTag();
                  if (startTag != Tag.SKIP_BODY) {
                     context.initBody(query, startTag);

                     try {
                        do {
                           context.write("\r\n\t\t\tinsert into col\r\n\t\t\t(userid, type, goodid, land, class, datetime, pop, ore, housing, commercial, agriculture, mining)\r\n\t\t\tvalues\r\n\t\t\t(");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(", ");
                           // Colony type depends on race: race 4 gives 40, race 5 gives 50, and
                           // any other race gives 8.
                           condition = Operator.compare(context.us().get(this.keys[6]), 4.0) == 0;
                           if (condition) {
                              context.write("40");
                           } else {
                              condition = Operator.compare(context.us().get(this.keys[6]), 5.0) == 0;
                              if (!condition) {
                                 context.write("8");
                              } else {
                                 context.write("50");
                              }
                           }

                           // Writes goodid 1 and land 500, in column order, before the class
                           // value.
                           context.write(", 1 , 500, ");
                           // class 3 for races 2 to 5, otherwise class 1
                           condition = Operator.compare(context.us().get(this.keys[6]), 2.0) == 0;
                           // The chain of equality checks leaves condition true as soon as the
                           // race is 2, 3, 4 or 5, and false for any other race.
                           if (!condition) {
                              condition = Operator.compare(context.us().get(this.keys[6]), 3.0) == 0;
                              if (!condition) {
                                 condition = Operator.compare(context.us().get(this.keys[6]), 4.0) == 0;
                                 if (!condition) {
                                    condition = Operator.compare(context.us().get(this.keys[6]), 5.0) == 0;
                                 }
                              }
                           }

                           if (!condition) {
                              context.write("1");
                           } else {
                              context.write("3");
                           }

                           context.write(", ");
                           // The creation time is the current time, written as an ODBC date-time
                           // literal in the SQL text.
                           context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                           // The remaining values fill pop 200, ore 200, housing 20, commercial
                           // 50, agriculture 50 and mining 1, in column order.
                           context.write(", 200, 200, 20, 50, 50,1);\r\n\t\t\t");
                           // A user_good row is inserted only when RESTARTFLAG is undefined, with
                           // g1 to g6 at zero and the server from TEMP_SERVER; with RESTARTFLAG
                           // set, no insert is issued here.
                           condition = Operator.compare(ParameterExists.call(context, "RESTARTFLAG"), "NO") == 0;
                           if (condition) {
                              context.write("insert into user_good (id, g1, g2, g3, g4, g5, g6,server) values (");
                              context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                              context.write(",0,0,0,0,0,0,");
                              context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                              context.write(");");
                           }

                           context.write("\r\n\t\t");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startTag != Tag.EVAL_BODY_INCLUDE) {
                           context.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)context).reuse(query);
               }
            } finally {
               context.outputEnd();
            }

            context.write("\r\n\t");
         } else {
            context.write("\r\n\t\t");
            // Race 1 draws a mineral value weighted toward 1. RandRange(1,10) above 6 (the four
            // outcomes 7 to 10) sets 1 outright, and the other six outcomes draw 1 to 6 evenly, so
            // 1 comes out half the time (0.4 + 0.6/6).
            condition = Operator.compare(context.us().get(this.keys[6]), 1.0) == 0;
            if (condition) {
               context.write("\r\n\t\t\t");
               condition = Operator.compare(RandRange.call(context, 1.0D, 10.0D), 6.0) > 0;
               if (condition) {
                  context.write("\r\n\t\t\t\t");
                  context.us().set(this.keys[7], ConstantsDouble._1);
                  context.write("\r\n\t\t\t");
               } else {
                  context.write("\r\n\t\t\t\t");
                  context.us().set(this.keys[7], Caster.toRef(RandRange.call(context, 1.0D, 6.0D)));
                  context.write("\r\n\t\t\t");
               }

               context.write("\r\n\t\t");
            } else {
               context.write("\r\n\t\t\t");
               // Other races draw 2 to 6 inclusive, so they never get mineral 1.
               context.us().set(this.keys[7], Caster.toRef(RandRange.call(context, 2.0D, 6.0D)));
               context.write("\r\n\t\t");
            }

            context.write("\r\n\r\n\t\t");
            context.outputStart();

            try {
               query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:48");

               try {
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[0]));
                  int startTag = query.doStartTag();
                  if (startTag != Tag.SKIP_BODY) {
                     context.initBody(query, startTag);

                     try {
                        do {
                           context.write("\r\n\t\t\tinsert into col");
                           // The table name is col, plus the last digit of TEMP_USERID, plus
                           // TEMP_SERVER. For example, user 1234 on server 2 gives col42; the
                           // events tables below use the same scheme.
                           context.writePSQ(Right.call(context, Caster.toString(context.us().get(this.keys[1])), 1.0D));
                           context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                           context.write("\r\n(userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining, goodid, d_block, d_rating) values (");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           // The planet is fixed at 1000. The type column takes the application
                           // variable s_getvalue_race_<race>_startplanet, e.g.
                           // s_getvalue_race_3_startplanet for race 3.
                           context.write(", 1000, ");
                           String expression = "s_getvalue_race_" + Caster.toString(context.us().get(this.keys[6])) + "_startplanet";
                           context.writePSQ(Caster.toString(applicationValue(context, expression)));
                           // Sets pop 10, loyalty 50, housing 1 and commercial 10, with zero
                           // industry, agriculture and mining, then goodid from RANMINERAL,
                           // d_block 2 and d_rating 0.
                           context.write(", 10, 50,1,10,0,0,0,");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[7])));
                           context.write(", 2, 0);\r\n\t\t\t");
                           condition = Operator.compare(ParameterExists.call(context, "RESTARTFLAG"), "NO") == 0;
                           if (condition) {
                              context.write("\r\n\t\t\tinsert into user_good (id, g1, g2, g3, g4, g5, g6,server) values (");
                              context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                              context.write(",0,0,0,0,0,");
                              // In this branch g6 starts at 1000 for race 5 and at 0 otherwise; g1
                              // to g5 are zero.
                              condition = Operator.compare(context.us().get(this.keys[6]), 5.0) == 0;
                              if (!condition) {
                                 context.write("0");
                              } else {
                                 context.write("1000");
                              }

                              context.write(",");
                              context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                              context.write(");\r\n\t\t\t");
                           }

                           context.write("\r\n\t\t");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startTag != Tag.EVAL_BODY_INCLUDE) {
                           context.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)context).reuse(query);
               }
            } finally {
               context.outputEnd();
            }

            context.write("\r\n\t");
         }

         context.write("\r\n");
      }

      context.write("\r\n\r\n");
      context.outputStart();

      try {
         // Query `c` reads the user's current credit, food and good. It must run before the
         // calculations below, which take a fifth of these values.
         query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:58");

         try {
            query.hasBody(true);
            query.setDatasource(context.us().get(this.keys[0]));
            query.setName("c");
            int startTag = query.doStartTag();
            if (startTag != Tag.SKIP_BODY) {
               context.initBody(query, startTag);

               try {
                  do {
                     context.write("select credit,food,good from `user` where id=");
                     context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                     context.write(";");
                  } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  query.doCatch(e);
               } finally {
                  if (startTag != Tag.EVAL_BODY_INCLUDE) {
                     context.popBody();
                  }

                  query.doFinally();
               }
            }

            if (query.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)context).reuse(query);
         }
      } finally {
         context.outputEnd();
      }

      context.write("\r\n\r\n");
      boolean enabled = true;
      if (enabled) {
         // Server for the tournament lookup: form SERVER wins over session SERVER, and "xxx" is
         // used when neither exists.
         condition = ParameterExists.call(context, "form.SERVER");
         if (condition) {
            context.us().set(this.keys[8], context.formScope().get(this.keys[3]));
         } else {
            condition = ParameterExists.call(context, "session.SERVER");
            if (condition) {
               context.us().set(this.keys[8], context.sessionScope().get(this.keys[3]));
            } else {
               context.us().set(this.keys[8], "xxx");
            }
         }

         // Builds server<id>_tournament_start, e.g. server3_tournament_start for server 3. The
         // two-argument get returns null instead of failing when that variable is not set.
         String expression = "server" + Caster.toString(context.us().get(this.keys[8])) + "_tournament_start";
         condition = context.applicationScope().get(KeyImpl.init(expression), null) != null;
         // A defined tournament start sets DMFLAG to 1, uses that start as the tick and sets menu
         // level 12. Otherwise DMFLAG is 0, the tick is one day before now, and the menu level is
         // 1.
         if (condition) {
            context.us().set(this.keys[9], ConstantsDouble._1);
            expression = "server" + Caster.toString(context.us().get(this.keys[8])) + "_tournament_start";
            context.us().set(this.keys[10], applicationValue(context, expression));
            context.us().set(this.keys[11], ConstantsDouble._12);
         } else {
            context.us().set(this.keys[9], ConstantsDouble._0);
            context.us().set(this.keys[10], DateAdd.call(context, "d", -1.0D, Now.call(context)));
            context.us().set(this.keys[11], ConstantsDouble._1);
         }

         condition = Operator.compare(context.us().get(this.keys[9]), 1.0) == 0;
         // Tournament starts ignore the current stock: credit is the race's start credit times 100
         // and food is its start food times 10, so 5000 and 300 become 500000 and 3000. Goods are
         // 0.
         if (condition) {
            expression = "s_getvalue_race_" + Caster.toString(context.us().get(this.keys[6])) + "_startcredit";
            context.us().set(this.keys[12], Operator.multiplyRef(applicationValue(context, expression), ConstantsDouble._100));
            expression = "s_getvalue_race_" + Caster.toString(context.us().get(this.keys[6])) + "_startfood";
            context.us().set(this.keys[13], Operator.multiplyRef(applicationValue(context, expression), ConstantsDouble._10));
            context.us().set(this.keys[14], ConstantsDouble._0);
            // For race 5, project 27 is placed in front of 6 and 7 in TEMPPROJECT.
            condition = Operator.compare(context.us().get(this.keys[6]), 5.0) == 0;
            if (condition) {
               context.us().set(this.keys[15], "27,6,7");
            } else {
               context.us().set(this.keys[15], "6,7");
            }
         } else {
            expression = "s_getvalue_race_" + Caster.toString(context.us().get(this.keys[6])) + "_startcredit";
            // Normal start: credit begins at the race's start credit from the application scope.
            context.us().set(this.keys[12], applicationValue(context, expression));
            condition = ParameterExists.call(context, "BONUSFLAG");
            // A defined BONUSFLAG adds 200000 for each unit of its value, e.g. a value of 3 adds
            // 600000.
            if (condition) {
               context.us().set(this.keys[12], Operator.plusRef(context.us().get(this.keys[12]), Operator.multiplyRef(Caster.toDouble(200000.0D), context.us().get(this.keys[16]))));
            }

            // keep a fifth of the current stock when it exceeds the start value
            condition = Operator.compare(context.get(context.us().getCollection(KeyConstants._C), this.keys[17]), 0.0) > 0;
            if (condition) {
               // Fix truncates toward zero, so credit 1234567 gives 246913. That value replaces
               // the start credit only when it is larger.
               context.us().set(this.keys[18], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(context.get(context.us().getCollection(KeyConstants._C), this.keys[17]), ConstantsDouble._0_2)))));
               condition = Operator.compare(context.us().get(this.keys[18]), context.us().get(this.keys[12])) > 0;
               if (condition) {
                  context.us().set(this.keys[12], context.us().get(this.keys[18]));
               }
            }

            expression = "s_getvalue_race_" + Caster.toString(context.us().get(this.keys[6])) + "_startfood";
            context.us().set(this.keys[13], applicationValue(context, expression));
            // Food follows the same rule: food 999 gives a fifth of 199 after truncation, which is
            // used only if it is above the race's start food.
            condition = Operator.compare(context.get(context.us().getCollection(KeyConstants._C), this.keys[19]), 0.0) > 0;
            if (condition) {
               context.us().set(this.keys[18], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(context.get(context.us().getCollection(KeyConstants._C), this.keys[19]), ConstantsDouble._0_2)))));
               condition = Operator.compare(context.us().get(this.keys[18]), context.us().get(this.keys[13])) > 0;
               if (condition) {
                  context.us().set(this.keys[13], context.us().get(this.keys[18]));
               }
            }

            // Goods have no start value: the truncated fifth of the current goods is used when
            // goods are positive, and 0 otherwise.
            condition = Operator.compare(context.get(context.us().getCollection(KeyConstants._C), this.keys[20]), 0.0) > 0;
            if (condition) {
               context.us().set(this.keys[14], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.multiplyRef(context.get(context.us().getCollection(KeyConstants._C), this.keys[20]), ConstantsDouble._0_2)))));
            } else {
               context.us().set(this.keys[14], ConstantsDouble._0);
            }

            // Normal starts get the project list "4", with 27 added for race 5.
            condition = Operator.compare(context.us().get(this.keys[6]), 5.0) == 0;
            if (condition) {
               context.us().set(this.keys[15], "4,27");
            } else {
               context.us().set(this.keys[15], "4");
            }
         }

         // Food is capped at 5.0E11, whichever branch set it.
         condition = Operator.compare(context.us().get(this.keys[13]), 5.0E11D) > 0;
         if (condition) {
            context.us().set(this.keys[13], Caster.toDouble(5.0E11D));
         }

         // Credit is capped at the application value S_GC_RESOURCECAP.
         condition = Operator.compare(context.us().get(this.keys[12]), context.applicationScope().get(this.keys[21])) > 0;
         if (condition) {
            context.us().set(this.keys[12], context.applicationScope().get(this.keys[21]));
         }
      }

      context.write("\r\n\r\n");
      context.outputStart();

      try {
         query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:122");

         try {
            query.hasBody(true);
            query.setDatasource(context.us().get(this.keys[0]));
            int startTag = query.doStartTag();
            if (startTag != Tag.SKIP_BODY) {
               context.initBody(query, startTag);

               try {
                  do {
                     // One query body resets the user row, handles goods and staff for
                     // tournaments, and logs the event; all of these parts are written into the
                     // same tag body.
                     context.write("\r\nupdate `user` set\r\nrace=");
                     context.writePSQ(Caster.toString(context.us().get(this.keys[6])));
                     context.write("\r\n\r\n, r_research = '");
                     // Research tree and ship type come from the application variables
                     // restree_r<race> and shiptype_r<race>, e.g. restree_r2 for race 2, each
                     // wrapped in single quotes.
                     String expression = "restree_r" + Caster.toString(context.us().get(this.keys[6]));
                     context.writePSQ(Caster.toString(applicationValue(context, expression)));
                     context.write("', r_researched =  NULL, r_ship = '");
                     expression = "shiptype_r" + Caster.toString(context.us().get(this.keys[6]));
                     context.writePSQ(Caster.toString(applicationValue(context, expression)));
                     context.write("'");
                     // r_project is overwritten with TEMPPROJECT unless this is a P53 restart; in
                     // that case the list is edited separately after this query.
                     condition = Operator.compare(ParameterExists.call(context, "client.P53RESTARTFLAG"), "NO") == 0;
                     if (condition) {
                        context.write(", r_project='");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[15])));
                        context.write("'");
                     }

                     context.write("\r\n\r\n");
                     // Resources are reset only when P33RESTARTFLAG is absent; in a P33 restart,
                     // the credit, food and good columns are not written.
                     condition = Operator.compare(ParameterExists.call(context, "client.P33RESTARTFLAG"), "NO") == 0;
                     if (condition) {
                        context.write("\r\n, credit = ");
                        // NumberFormat with an all-underscore mask gives a whole number without
                        // group separators, padded with spaces that Trim removes, so the SQL gets
                        // plain digits.
                        context.writePSQ(Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[12]), "_________________")));
                        context.write("\r\n");
                        // GC servers start with ore 500 and planetcount 1; other servers start
                        // with ore 0 and planetcount 1000.
                        condition = Operator.compare(context.applicationScope().get(this.keys[5]), "GC") == 0;
                        if (condition) {
                           context.write(", ore=500");
                        } else {
                           context.write(", ore=0");
                        }

                        context.write("\r\n, food=");
                        context.writePSQ(Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[13]), "_________________")));
                        context.write("\r\n, rawmaterial=0\r\n, good=");
                        context.writePSQ(Trim.call(context, NumberFormat.call(context, context.us().get(this.keys[14]), "_________________")));
                        context.write("\r\n, power = 1500\r\n, planetlost=0\r\n, planetcount=");
                        condition = Operator.compare(context.applicationScope().get(this.keys[5]), "GC") == 0;
                        if (condition) {
                           context.write("1");
                        } else {
                           context.write("1000");
                        }

                        context.write("\r\n, colonycount=1\r\n");
                     }

                     context.write("\r\n\r\n");
                     // research is reset for a fresh start or a tournament, otherwise carried over when given
                     condition = Operator.compare(ParameterExists.call(context, "RESTARTFLAG"), "NO") == 0;
                     if (!condition) {
                        condition = Operator.compare(context.us().get(this.keys[9]), 1.0) == 0;
                     }

                     if (condition) {
                        context.write("\r\n, r_1=0, r_2=0, r_3=0, r_4=0, r_5=0\r\n, resstart=2\r\n, resreq=2\r\n, reslevel=0\r\n");
                     } else {
                        condition = ParameterExists.call(context, "F_R_1");
                        if (condition) {
                           context.write("\r\n, r_1 = ");
                           context.writePSQ(Caster.toString(Caster.toDoubleValue(context.us().get(this.keys[22]))));
                           context.write(", r_2 = ");
                           context.writePSQ(Caster.toString(Caster.toDoubleValue(context.us().get(this.keys[23]))));
                           context.write(", r_3 = ");
                           context.writePSQ(Caster.toString(Caster.toDoubleValue(context.us().get(this.keys[24]))));
                           context.write(", r_4 = ");
                           context.writePSQ(Caster.toString(Caster.toDoubleValue(context.us().get(this.keys[25]))));
                           context.write(", r_5 = ");
                           context.writePSQ(Caster.toString(Caster.toDoubleValue(context.us().get(this.keys[26]))));
                           context.write("\r\n");
                        }
                     }

                     context.write("\r\n\r\n, shipupdate=0\r\n, explore=0\r\n, resid=0\r\n, restreeid=null\r\n, restreeturn=null\r\n, m_act=1, m_mission=");
                     // m_mission is 1 when TEMP_SINGUPFLAG exists and 0 otherwise.
                     condition = ParameterExists.call(context, "TEMP_SINGUPFLAG");
                     if (condition) {
                        context.write("1");
                     } else {
                        context.write("0");
                     }

                     context.write(", m_finishflag=0, empirelvl=1\r\n, menulvl=");
                     // Menu level and tick come from the tournament decision: 12 and the
                     // tournament start, or 1 and one day ago. The tick is cast to a date in the
                     // page's time zone before formatting.
                     context.writePSQ(Caster.toString(context.us().get(this.keys[11])));
                     context.write("\r\n, tick=");
                     context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[10]), context.getTimeZone()))));
                     context.write(", p_startempire=");
                     context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                     context.write("\r\n, c_credit=0, c_rawmaterial=0, c_good=0, c_ore=0, c_food=0\r\n, c_g1=0,c_g2=0,c_g3=0,c_g4=0,c_g5=0,c_g6=0\r\nwhere id=");
                     context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                     context.write(";\r\n\r\n");
                     // Tournament starts also set g12 to 25 and delete the user's staff rows.
                     condition = Operator.compare(context.us().get(this.keys[9]), 1.0) == 0;
                     if (condition) {
                        context.write("update user_good set g12=25 where id=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write("; delete from staff where id=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(";");
                     }

                     // An event of type 6 announces the new empire in the sharded events table,
                     // named like the colony table.
                     context.write("\r\n\r\n\r\ninsert into events");
                     context.writePSQ(Right.call(context, Caster.toString(context.us().get(this.keys[1])), 1.0D));
                     context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                     context.write(" (userid,datetime,type,name) values (");
                     context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                     context.write(",");
                     context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                     context.write(",6,'Your new empire emerges...')\r\n");
                  } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  query.doCatch(e);
               } finally {
                  if (startTag != Tag.EVAL_BODY_INCLUDE) {
                     context.popBody();
                  }

                  query.doFinally();
               }
            }

            if (query.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)context).reuse(query);
         }
      } finally {
         context.outputEnd();
      }

      context.write("\r\n\r\n");
      // P53 restart: raise g12, drop project 53 from the session list and store the list, clear
      // the federation rows, log the event, then delete the restart flags.
      condition = ParameterExists.call(context, "client.P53RESTARTFLAG");
      if (condition) {
         context.write("\r\n\t");
         context.outputStart();

         try {
            query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:168");

            try {
               query.hasBody(true);
               query.setDatasource(context.us().get(this.keys[0]));
               query.setName("a");
               int startTag = query.doStartTag();
               if (startTag != Tag.SKIP_BODY) {
                  context.initBody(query, startTag);

                  try {
                     do {
                        // Query `a` fetches the current g12 for the calculation below.
                        context.write("select g12 from user_good where id=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     query.doCatch(e);
                  } finally {
                     if (startTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(query);
            }
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\t");
         // g12 above 50 is kept; otherwise 30 is added. For example, 25 becomes 55, 50 becomes 80,
         // and 60 stays 60.
         condition = Operator.compare(context.get(context.us().getCollection(KeyConstants._A), this.keys[27]), 50.0) > 0;
         if (condition) {
            context.write("\r\n\t\t");
            context.us().set(this.keys[18], context.get(context.us().getCollection(KeyConstants._A), this.keys[27]));
            context.write("\r\n\t");
         } else {
            context.write("\r\n\t\t");
            context.us().set(this.keys[18], Operator.plusRef(context.get(context.us().getCollection(KeyConstants._A), this.keys[27]), ConstantsDouble._30));
            context.write("\r\n\t");
         }

         context.write("\r\n\t");
         // Removes the "53" entry at the position ListFind reports, so "4,53,27" becomes "4,27".
         context.sessionScope().set(this.keys[4], ListDeleteAt.call(context, Caster.toString(context.sessionScope().get(this.keys[4])), ListFind.call(context, Caster.toString(context.sessionScope().get(this.keys[4])), "53", ","), ","));
         context.write("\r\n\t");
         context.outputStart();

         try {
            query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:175");

            try {
               query.hasBody(true);
               query.setDatasource(context.us().get(this.keys[0]));
               int startTag = query.doStartTag();
               if (startTag != Tag.SKIP_BODY) {
                  context.initBody(query, startTag);

                  try {
                     do {
                        context.write("update `user` set r_project='");
                        // The edited list goes to the row chosen by session USERID; the other
                        // statements in this body use TEMP_USERID.
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[4])));
                        context.write("' where id=");
                        context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[28])));
                        context.write(";\r\n\tupdate user_good set g12=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[18])));
                        context.write(" where id=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        // protection is set to the current time and planetlost to 99. The
                        // statements that follow remove the user's project 53 entry and their
                        // fed_apply and fed_log rows.
                        context.write(";\r\n\t\tupdate `user` set protection=");
                        context.writePSQ(Caster.toString(Now.call(context)));
                        context.write(", planetlost=99 where id=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(";\r\n\t\t delete from project_user where userid=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(" and project=53;\r\n    delete from fed_apply where userid=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(";\r\n    delete from fed_log where userid=");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(";\r\n\t\t\tinsert into events");
                        context.writePSQ(Right.call(context, Caster.toString(context.us().get(this.keys[1])), 1.0D));
                        context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                        context.write(" (userid, datetime, type, name) values (");
                        context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                        context.write(", ");
                        context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                        context.write(",6,'You activated the DNA2 Project... A new Empire emerges !');");
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     query.doCatch(e);
                  } finally {
                     if (startTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(query);
            }
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\t");
         // The client flags are deleted only after the query tag above has finished; an abort or
         // exception before this point leaves them set.
         DeleteClientVariable.call(context, "p53restartFlag");
         context.write("\r\n\t");
         condition = ParameterExists.call(context, "client.P33RESTARTFLAG");
         if (condition) {
            context.write("\r\n\t\t");
            DeleteClientVariable.call(context, "p33restartFlag");
            context.write("\r\n\t");
         }

         context.write("\r\n");
      } else {
         // P33 restart on its own: the same cleanup for project 33, with the project_user row
         // chosen by session USERID, then p33restartFlag is deleted.
         condition = ParameterExists.call(context, "client.P33RESTARTFLAG");
         if (condition) {
            context.write("\r\n\t");
            context.outputStart();

            try {
               query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_cal_newempire.cfm:187");

               try {
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[0]));
                  int startTag = query.doStartTag();
                  if (startTag != Tag.SKIP_BODY) {
                     context.initBody(query, startTag);

                     try {
                        do {
                           context.write("delete from project_user where userid=");
                           context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[28])));
                           context.write(" and project=33;\r\n\tupdate `user` set protection=");
                           context.writePSQ(Caster.toString(Now.call(context)));
                           context.write(", planetlost=99 where id=");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(";\r\n\t\tdelete from fed_apply where userid=");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(";\r\n\t\t\tdelete from fed_log where userid=");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(";\r\n\t\t\t\tinsert into events");
                           context.writePSQ(Right.call(context, Caster.toString(context.us().get(this.keys[1])), 1.0D));
                           context.writePSQ(Caster.toString(context.us().get(this.keys[2])));
                           context.write(" (userid, datetime, type, name) values (");
                           context.writePSQ(Caster.toString(context.us().get(this.keys[1])));
                           context.write(", ");
                           context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                           context.write(",6,'You activated the DNA Project... A new Empire emerges !');");
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
                     } finally {
                        if (startTag != Tag.EVAL_BODY_INCLUDE) {
                           context.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)context).reuse(query);
               }
            } finally {
               context.outputEnd();
            }

            context.write("\r\n\t");
            DeleteClientVariable.call(context, "p33restartFlag");
            context.write("\r\n");
         }
      }

      context.write("\r\n\r\n");
      // A second setting tag turns output-only mode off, pairing with the one at the start. An
      // abort or exception earlier in the page never reaches it.
      Setting settingEnd = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_cal_newempire.cfm:195");

      try {
         settingEnd.hasBody(false);
         settingEnd.setEnablecfoutputonly("no");
         settingEnd.doStartTag();
         if (settingEnd.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)context).reuse(settingEnd);
      }

      context.write("\r\n");
      // The page returns no value; its effects are the written output and the database statements.
      return null;
   }

   /**
    * The constructor sets an empty function list, so there is nothing to dispatch here.
    */
   public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
      return null;
   }

   /**
    * Looks up an application variable by a name built at run time. The one-argument get raises a
    * PageException when the name is missing, unlike the two-argument form used for the tournament
    * key.
    */
   private static Object applicationValue(PageContext context, String name) throws PageException {
      return context.applicationScope().get(KeyImpl.init(name));
   }

   /**
    * No threads are defined on this page, so there is nothing to run.
    */
   public final void threadCall(PageContext context, int index) throws Throwable {
   }

   /**
    * Returns the caller's default unchanged, since the page has no function arguments.
    */
   public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Keys are built first because `call` indexes into them; the page source is attached last.
    */
   public s_cal_newempire_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * Interns the 29 names once per instance.
    */
   private final void initKeys() {
      // Index order used by `call`: 0 DS, 1 TEMP_USERID, 2 TEMP_SERVER, 3 SERVER, 4 R_PROJECT, 5
      // SERVER_TYPE, 6 TEMP_RACE, 7 RANMINERAL, 8 TEMPSERVER, 9 DMFLAG, 10 TEMPTICK, 11
      // TEMPMENULVL, 12 TEMPCREDIT, 13 TEMPFOOD, 14 TEMPGOOD, 15 TEMPPROJECT, 16 BONUSFLAG, 17
      // CREDIT, 18 TEMP1, 19 FOOD, 20 GOOD, 21 S_GC_RESOURCECAP, 22 to 26 F_R_1 to F_R_5, 27 G12,
      // 28 USERID.
      this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("TEMP_USERID"), KeyImpl.intern("TEMP_SERVER"), KeyImpl.intern("SERVER"), KeyImpl.intern("R_PROJECT"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("TEMP_RACE"), KeyImpl.intern("RANMINERAL"), KeyImpl.intern("TEMPSERVER"), KeyImpl.intern("DMFLAG"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("TEMPMENULVL"), KeyImpl.intern("TEMPCREDIT"), KeyImpl.intern("TEMPFOOD"), KeyImpl.intern("TEMPGOOD"), KeyImpl.intern("TEMPPROJECT"), KeyImpl.intern("BONUSFLAG"), KeyImpl.intern("CREDIT"), KeyImpl.intern("TEMP1"), KeyImpl.intern("FOOD"), KeyImpl.intern("GOOD"), KeyImpl.intern("S_GC_RESOURCECAP"), KeyImpl.intern("F_R_1"), KeyImpl.intern("F_R_2"), KeyImpl.intern("F_R_3"), KeyImpl.intern("F_R_4"), KeyImpl.intern("F_R_5"), KeyImpl.intern("G12"), KeyImpl.intern("USERID")};
   }
}
