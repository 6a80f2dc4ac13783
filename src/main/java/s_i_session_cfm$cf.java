/*
 * Stops requests that did not set IHASRUNFLAG, loads the player's online record, ends the session
 * when that record is missing or its password differs, works through the task ids queued in the
 * record, and finally sends every queued SQL statement as one query. The stages pass data through
 * variables-scope entries such as the refresh flag, SESSIONQUERY, TASKLOG and the UO_C_ amounts,
 * and keep running resource totals in the session scope. The task stage may replace SESSIONQUERY
 * and the resource stage appends to it, so it must be reset before both and sent after both.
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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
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
 * Page class with all request logic in call; the function and thread hooks below do nothing
 * because the constructor gives the page an empty UDF table.
 */
public final class s_i_session_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Scope keys that call looks up by index, built once per instance by initKeys. Each index comes
    * from the array order, so adding or removing a key in initKeys shifts every later index used
    * in call. For example, index 4 must stay USERID and index 45 must stay TASKID, which the task
    * dispatch compares.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Keys are built first so call never sees a null keys array. The empty UDF table matches
    * udfCall, which has no functions to run. The page source is attached last.
    */
   public s_i_session_cfm$cf(PageSource ps) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * Returns a fixed constant. This getter and the source-length, modification-time, compile-time
    * and hash getters below compute nothing at run time, so their values stay the same whatever
    * call does.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Builds a new empty array on each call rather than returning the imports field, so a caller
    * that changes the result affects neither the field nor later calls.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586849942377L;
   }

   public final long getSourceLength() {
      return 17064L;
   }

   public final long getCompileTime() {
      return 1586923308020L;
   }

   public final int getHash() {
      return -1796984451;
   }

   /**
    * Runs the page for one request and returns null. Its effects are response output, writes to
    * the variables, session, client, application and server scopes, and database queries. When an
    * abort tag's end returns SKIP_PAGE, a page-scope Abort is thrown, which skips all later
    * stages, including the final batched query.
    */
   public final Object call(PageContext pc) throws Throwable {
      // Literal whitespace writes like this one reproduce the page's layout in the response and
      // carry no logic; removing them changes only the spacing of the output.
      pc.write("\r\n");
      // this template may only run as an include of a page that sets IHASRUNFLAG
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         // ParameterExists yields a boolean, and comparing it with the string NO is equal only
         // when the result is false. So this branch runs when IHASRUNFLAG cannot be found. Every
         // "compare with NO equals 0" test below uses the same pattern to mean "is undefined".
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // Tags are taken from the page context's pool with use and handed back through reuse in a
         // finally block, even when they throw. When this abort tag's end returns SKIP_PAGE, a
         // page-scope Abort is thrown, so a direct request stops here right after the message.
         Abort cf_abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/s_i_session.cfm:2");

         try {
            cf_abort.doStartTag();
            if (cf_abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cf_abort);
         }
      }

      pc.write("\r\n\r\n\r\n");
      // resources are refreshed when the last refresh is more than 4 minutes old
      if (Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.sessionScope().get(this.keys[0]), pc.getTimeZone()), Now.call(pc)), 4.0D) > 0) {
         // Worked example: if session CLUSTERUSER is 5 minutes old, DateDiff in minutes gives 5,
         // which is more than 4, so the flag becomes 1. At exactly 4 minutes the compare is not
         // greater and the flag is 0. CLUSTERUSER is reset to now only in the resource stage near
         // the end, and that stage itself runs only when this flag is 1.
         pc.write("\r\n\t");
         pc.us().set(this.keys[1], ConstantsDouble._1);
         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         pc.us().set(this.keys[1], ConstantsDouble._0);
         pc.write("\r\n");
      }

      pc.write("\r\n");
      // SQL statements collected here are run together at the end
      pc.us().set(this.keys[2], "");
      pc.write("\r\n\r\n");
      // Three cases load data. With the flag at 1, the record is read into either uosession or
      // get, depending on whether UOSESSION already exists. With the flag at 0, it is read only
      // when UOSESSION is missing. With the flag at 0 and UOSESSION present, nothing is queried
      // and the existing UOSESSION is used as it is.
      if (Operator.compare(pc.us().get(this.keys[1]), 1.0D) == 0) {
         pc.write("\r\n\t");
         if (Operator.compare(ParameterExists.call(pc, "UOSESSION"), "NO") == 0) {
            pc.write("\r\n\t\t");
            // outputStart and outputEnd bracket each output-producing block and are paired through
            // finally, so the output state is restored even when the query inside throws.
            pc.outputStart();

            try {
               // Naming the query uosession puts the result in the variables scope under keys[6],
               // where the pending-amount copies below and the timeout check read it. The SQL
               // joins user_online and `user` on the same id, so both writePSQ calls write the
               // same session USERID. A user with no online row yields zero rows.
               Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:29");

               try {
                  cf_query.hasBody(true);
                  cf_query.setDatasource(pc.us().get(this.keys[3]));
                  cf_query.setName("uosession");
                  // Body-tag protocol used by every query and lock here. The body runs only when
                  // doStartTag does not return SKIP_BODY, and it repeats while doAfterBody returns
                  // EVAL_BODY_AGAIN. Any throwable from the body goes to doCatch. The buffer set
                  // up by initBody is popped only when the start result was not EVAL_BODY_INCLUDE.
                  // doFinally runs before doEndTag.
                  int cf_query_doStartTag = cf_query.doStartTag();
                  if (cf_query_doStartTag != Tag.SKIP_BODY) {
                     pc.initBody(cf_query, cf_query_doStartTag);

                     try {
                        do {
                           pc.write(
                              "select a.password2, a.tasklog, a.task2, b.c_credit, b.c_food, b.c_ore, b.c_rawmaterial, b.c_good, b.c_g1, b.c_g2, b.c_g3, b.c_g4, b.c_g5, b.c_g6 from user_online a, `user` b where a.id="
                           );
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                           pc.write(" and b.id=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                        } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        cf_query.doCatch(t);
                     } finally {
                        if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        cf_query.doFinally();
                     }
                  }

                  if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(cf_query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            // Copies the pending amounts from the current row of uosession into eleven UO_C_
            // variables. keys[5] UO_C_CREDIT takes column keys[7] C_CREDIT, and each even index
            // from 8 to 26 takes the column at the next odd index, such as keys[8] UO_C_FOOD from
            // keys[9] C_FOOD. The resource stage at the end adds these to the session totals and
            // writes each column back as zero.
            pc.us().set(this.keys[5], pc.get(pc.us().getCollection(this.keys[6]), this.keys[7]));
            pc.us().set(this.keys[8], pc.get(pc.us().getCollection(this.keys[6]), this.keys[9]));
            pc.us().set(this.keys[10], pc.get(pc.us().getCollection(this.keys[6]), this.keys[11]));
            pc.us().set(this.keys[12], pc.get(pc.us().getCollection(this.keys[6]), this.keys[13]));
            pc.us().set(this.keys[14], pc.get(pc.us().getCollection(this.keys[6]), this.keys[15]));
            pc.us().set(this.keys[16], pc.get(pc.us().getCollection(this.keys[6]), this.keys[17]));
            pc.us().set(this.keys[18], pc.get(pc.us().getCollection(this.keys[6]), this.keys[19]));
            pc.us().set(this.keys[20], pc.get(pc.us().getCollection(this.keys[6]), this.keys[21]));
            pc.us().set(this.keys[22], pc.get(pc.us().getCollection(this.keys[6]), this.keys[23]));
            pc.us().set(this.keys[24], pc.get(pc.us().getCollection(this.keys[6]), this.keys[25]));
            pc.us().set(this.keys[26], pc.get(pc.us().getCollection(this.keys[6]), this.keys[27]));
            pc.write("\r\n\t");
         } else {
            // UOSESSION already exists, so only the user row is read, into a query named get. Its
            // columns fill the same eleven UO_C_ variables through the same index pairs. UOSESSION
            // keeps the password and task columns it already holds and is not reloaded on this
            // path.
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:44");

               try {
                  cf_query.hasBody(true);
                  cf_query.setDatasource(pc.us().get(this.keys[3]));
                  cf_query.setName("get");
                  int cf_query_doStartTag = cf_query.doStartTag();
                  if (cf_query_doStartTag != Tag.SKIP_BODY) {
                     pc.initBody(cf_query, cf_query_doStartTag);

                     try {
                        do {
                           pc.write(
                              "select b.c_credit, b.c_food, b.c_ore, b.c_rawmaterial, b.c_good, b.c_g1, b.c_g2, b.c_g3, b.c_g4, b.c_g5, b.c_g6 from `user` b where id="
                           );
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                        } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        cf_query.doCatch(t);
                     } finally {
                        if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        cf_query.doFinally();
                     }
                  }

                  if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(cf_query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            // These reads match the uosession copies one for one, so the code after this block
            // sees the same UO_C_ names whichever branch ran.
            pc.us().set(this.keys[5], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[7]));
            pc.us().set(this.keys[8], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[9]));
            pc.us().set(this.keys[10], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[11]));
            pc.us().set(this.keys[12], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13]));
            pc.us().set(this.keys[14], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15]));
            pc.us().set(this.keys[16], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[17]));
            pc.us().set(this.keys[18], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19]));
            pc.us().set(this.keys[20], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[21]));
            pc.us().set(this.keys[22], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[23]));
            pc.us().set(this.keys[24], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[25]));
            pc.us().set(this.keys[26], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[27]));
            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      } else if (Operator.compare(ParameterExists.call(pc, "UOSESSION"), "NO") == 0) {
         // Without the refresh flag, only the password and task columns are loaded and the UO_C_
         // variables are not set. That is consistent because the resource stage that reads them
         // also runs only when the flag is 1.
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:60");

            try {
               cf_query.hasBody(true);
               cf_query.setDatasource(pc.us().get(this.keys[3]));
               cf_query.setName("uosession");
               int cf_query_doStartTag = cf_query.doStartTag();
               if (cf_query_doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(cf_query, cf_query_doStartTag);

                  try {
                     do {
                        pc.write("select password2,tasklog,task2 from user_online where id=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                     } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     cf_query.doCatch(t);
                  } finally {
                     if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     cf_query.doFinally();
                  }
               }

               if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cf_query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // session is timed out when the online record is missing or the password no longer matches, unless a user id is set
      if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[6])), 0.0D) == 0
            || Operator.compare(pc.sessionScope().get(this.keys[28]), pc.get(pc.us().getCollection(this.keys[6]), this.keys[28])) != 0)
         && !Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[29], new Object[]{"userid"}))) {
         // Reached when uosession has zero rows, or when session PASSWORD2 differs from the row's
         // PASSWORD2, unless the session holds a userid key. That key is checked with the session
         // scope's keyExists member function, looked up as keys[29]. The onload handler redirects
         // the top window at once, and the script sets a second redirect after 120000
         // milliseconds, which is two minutes.
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            pc.write(
               "<body onload=\"top.document.location='i.cfm?p=timeout'\"></body><script>setTimeout('top.document.location=\"i.cfm?p=timeout&test=2\"',120000);</script>"
            );
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t");
         // The session is emptied before the abort, so USERID, PASSWORD2 and every other session
         // value are gone for later requests. Once the abort ends the page, the PASSWORDCHECK
         // stamp and the batched query are skipped, so SESSIONQUERY is not sent on this path.
         StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
         pc.write("\r\n\t");
         Abort cf_abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/s_i_session.cfm:66");

         try {
            cf_abort.doStartTag();
            if (cf_abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cf_abort);
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t\r\n\r\n\t\r\n\r\n\t");
         // FRB1 is tested here with ParameterExists used directly as a boolean, and the script is
         // written only if the FRB1 variable is also non-empty. It sets the usersonline element of
         // the top window to the application's online total, a space, and the application value
         // named langc118_ followed by the value of XW.
         if (ParameterExists.call(pc, "FRB1")) {
            pc.write("\r\n\t\t");
            if (Operator.compare(pc.us().get(this.keys[30]), "") != 0) {
               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  pc.write("<script>top.document.getElementById('usersonline').innerHTML='");
                  // The total is read under a read-only lock named after the application plus
                  // _useronline, with a 5-second timeout, so it is not read while another request
                  // holds an exclusive lock of the same name. The lock wraps only the write of
                  // that value, not the script text around it.
                  Lock cf_lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_session.cfm:75");

                  try {
                     cf_lock.setName(Caster.toString(pc.applicationScope().get(this.keys[31])) + "_useronline");
                     cf_lock.setType("ReadOnly");
                     cf_lock.setTimeout("5");
                     cf_lock.setId("41309");
                     int cf_lock_doStartTag = cf_lock.doStartTag();
                     if (cf_lock_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cf_lock, cf_lock_doStartTag);

                        try {
                           do {
                              pc.write(Caster.toString(pc.applicationScope().get(this.keys[32])));
                           } while (cf_lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cf_lock.doCatch(t);
                        } finally {
                           if (cf_lock_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cf_lock.doFinally();
                        }
                     }

                     if (cf_lock.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cf_lock);
                  }

                  pc.write(" ");
                  pc.write(
                     Caster.toString(
                        pc.applicationScope().get(KeyImpl.init("langc118_" + Caster.toString(pc.us().get(this.keys[33]))))
                     )
                  );
                  pc.write("';</script>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t\r\n\t");
         // Mid from position 2 for up to 9999 characters drops the first character of the stored
         // task log; for example, ',2,7' becomes '2,7'. A log longer than 10000 characters would
         // be cut. The result is kept in TASKLOG and drives the checks and the task loop below.
         pc.us()
            .set(
               this.keys[34],
               Mid.call(pc, Caster.toString(pc.get(pc.us().getCollection(this.keys[6]), this.keys[34])), 2.0D, 9999.0D)
            );
         // A comma means more than one task is queued. In that case TASKID2 is emptied and
         // UOMULTIPLEFLAG is set to 1, which the task 2 branch tests. With a single task, such as
         // '2', TASKID2 takes the record's TASK2 column instead.
         if (Operator.ct(pc.us().get(this.keys[34]), ",")) {
            pc.us().set(this.keys[35], "");
            pc.us().set(this.keys[36], ConstantsDouble._1);
         } else {
            pc.us().set(this.keys[35], pc.get(pc.us().getCollection(this.keys[6]), this.keys[37]));
         }

         pc.write("\r\n\r\n\t\r\n\t");
         // ListFind matches whole list elements, so task id 1 is found in '1,7' at position 1,
         // while '13,7' gives 0. Not finding 1 takes the normal task path. Finding it takes the
         // else branch near the end, which removes the online row, clears the session and aborts.
         if (Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(this.keys[34])), "1", ","), 0.0D) <= 0) {
            pc.write("\r\n\r\n\t\r\n\t");
            // Task id 13 anywhere in the list sets HIDEREDIRECTFLAG to 1 and then includes the
            // login page. The flag must be set first because the included page runs in this
            // request with the same variables scope and can read it. A list such as '1,13' does
            // not get here, because task 1 is handled first.
            if (Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(this.keys[34])), "13", ","), 0.0D) > 0) {
               pc.write(" \r\n\t\t");
               pc.us().set(this.keys[38], ConstantsDouble._1);
               pc.write("\r\n\t\t");
               pc.doInclude("s_i_login.cfm", false);
               pc.write("\r\n\t");
            } else {
               pc.write("\r\n\t");
            }

            pc.write("\r\n\r\n\t");
            // A session holding a userid key inserts its online row, filling id, cluster, token,
            // access time, password, name and server from session, application and variables
            // values. On a duplicate key, the row's other columns are kept and only lastaccess is
            // set to the database's now(). Keys 4 and 39 differ only in case, and Lucee keys match
            // regardless of case, so both reach the same session entry.
            if (Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[29], new Object[]{"userid"}))) {
               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:104");

                  try {
                     cf_query.hasBody(true);
                     cf_query.setDatasource(pc.us().get(this.keys[3]));
                     int cf_query_doStartTag = cf_query.doStartTag();
                     if (cf_query_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cf_query, cf_query_doStartTag);

                        try {
                           do {
                              pc.write("\r\n\t\t\tINSERT INTO user_online\r\n\t\t\t(id,cluster,cftoken,lastaccess,password2,nic,server)\r\n\t\t\t\tVALUES\r\n\t\t\t(");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[39])));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[40])));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(pc.us().get(this.keys[41])));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[28])));
                              pc.write(",'");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[42])));
                              pc.write("',");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[43])));
                              pc.write(")\r\n\t\t\tON DUPLICATE KEY UPDATE lastaccess = now();\r\n\t\t");
                           } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cf_query.doCatch(t);
                        } finally {
                           if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cf_query.doFinally();
                        }
                     }

                     if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cf_query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t");
            }

            pc.write("\r\n\r\n\t");
            // With a non-empty log, this assignment replaces SESSIONQUERY, which is still empty
            // here, with a statement that clears tasklog and task2 and stamps lastaccess. The
            // statement only runs in the batch at the end, so the stored log is emptied after this
            // request's tasks have been dispatched.
            if (Operator.compare(Len.call(pc, pc.us().get(this.keys[34])), 0.0D) > 0) {
               pc.write("\r\n\t\t");
               pc.us()
                  .set(
                     this.keys[2],
                     " update user_online set tasklog='',task2='',lastaccess="
                        + Caster.toString(Now.call(pc))
                        + " where id="
                        + Caster.toString(pc.sessionScope().get(this.keys[4]))
                        + "; "
                  );
               pc.write("\r\n\t");
            }

            pc.write("\r\n\t");
            if (Operator.compare(ParameterExists.call(pc, "IDIR"), "NO") == 0) {
               pc.write("\r\n\t\t");
               // Behaves like a parameter with a default. IDIR is undefined here, so the
               // application's S_GC__IMAGESLOW value is taken, and a null default raises an
               // ExpressionException naming idir. subparam receives type any, which accepts any
               // value. IDIR is later joined to blink.gif in the PR1 and PM1 strings.
               Object idirValue = VariableInterpreter.getVariableEL(pc, "idir", NullSupportHelper.NULL(pc));
               boolean fromDefault = false;
               if (NullSupportHelper.NULL(pc) == idirValue) {
                  Object defaultValue = pc.applicationScope().get(this.keys[44]);
                  if (defaultValue == null) {
                     throw new ExpressionException("The required parameter [" + "idir" + "] was not provided.");
                  }

                  idirValue = defaultValue;
                  fromDefault = true;
               }

               ((PageContextImpl)pc).subparam("any", "idir", idirValue, Double.NaN, Double.NaN, null, -1, fromDefault);
               pc.write("\r\n\t");
            }

            pc.write("\r\n\t");
            // Loops over the task ids in TASKLOG, one-based, after listToArrayRemoveEmpty drops
            // empty elements; ',2,,7' gives two passes, with TaskID 2 then 7. TaskID is written
            // through a variable reference, and the branches read it back as keys[45] TASKID, the
            // same name in another case. An empty log gives zero passes.
            Array taskIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(this.keys[34])), ",");
            int taskCount = taskIds.size();
            VariableReference taskIdRef = VariableInterpreter.getVariableReference(pc, "TaskID");

            for (int taskIndex = 1; taskIndex <= taskCount; taskIndex++) {
               taskIdRef.set(pc, taskIds.getE(taskIndex));
               pc.write("\r\n\r\n\r\n\t\r\n\t");
               // Task 2 runs only while UOTASK2DISABLEFLAG is undefined and sets that flag at
               // once, so a log like '2,2' runs it once. It also sets the task 3 flag, which stops
               // a later 3 in the same list from running. This branch also calls the colony module
               // that task 3 calls.
               if (Operator.compare(pc.us().get(this.keys[45]), 2.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK2DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\r\n\t\t");
                  pc.us().set(this.keys[46], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  pc.us().set(this.keys[47], ConstantsDouble._1);
                  pc.write(" \r\n\r\n\t\t");
                  // Multiple-task path. The colony module runs once, then ship upkeep and the
                  // power tag run unless their flags are set. Next, the session ship entries are
                  // removed and a colony module runs again. Finally PLANETLOST is refreshed from
                  // the user row. Unlike the single path, POWER is not read again here.
                  if (ParameterExists.call(pc, "UOMULTIPLEFLAG")) {
                     pc.write("\r\n\t\t\t");
                     // cfmodule runs the named template as a custom tag. In CFML such a tag has
                     // its own variables scope and sees this page's variables only through its
                     // caller scope. hasBody(false) means no tag body is processed.
                     Module cfmodule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:129");

                     try {
                        cfmodule.hasBody(false);
                        cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                        cfmodule.doStartTag();
                        if (cfmodule.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfmodule);
                     }

                     pc.write("\r\n\t\t\t");
                     if (Operator.compare(ParameterExists.call(pc, "UOTASK9DISABLEFLAG"), "NO") == 0) {
                        pc.write("\r\n\t\t\t\t");
                        // The cf_ tag with appendix s_getvalue_shipupkeep calls the custom tag of
                        // that name. The task 9 flag is set only after the tag finishes, so every
                        // later upkeep call in this request is skipped, including task 9 itself.
                        CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:131");

                        try {
                           cfTag.setAppendix("s_getvalue_shipupkeep");
                           cfTag.hasBody(false);
                           cfTag.doStartTag();
                           if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfTag);
                        }

                        pc.us().set(this.keys[48], ConstantsDouble._1);
                        pc.write(" \r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t\t");
                     if (Operator.compare(ParameterExists.call(pc, "UOTASK4DISABLEFLAG"), "NO") == 0) {
                        pc.write("\r\n\t\t\t\t");
                        // Same pattern for the power tag. Setting UOTASK4DISABLEFLAG afterwards
                        // stops a later task 4, and the later power calls guarded by that flag,
                        // from running again.
                        CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:134");

                        try {
                           cfTag.setAppendix("s_cal_power");
                           cfTag.hasBody(false);
                           cfTag.doStartTag();
                           if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfTag);
                        }

                        pc.us().set(this.keys[49], ConstantsDouble._1);
                        pc.write(" \r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t\t");
                     // With no single colony named, every colony id in session COL_L is visited,
                     // and its session ship entry is deleted when defined; for example, COL_L
                     // '3,8' removes session.ship3 and session.ship8. The list loop drops empty
                     // elements. DUMMY only receives the StructDelete result. The general colony
                     // module then runs.
                     if (Operator.compare(pc.us().get(this.keys[35]), "") == 0) {
                        pc.write("\r\n\t\t\t\t");
                        Array colonies = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[50])), ",");
                        int colonyCount = colonies.size();
                        VariableReference colonyRef = VariableInterpreter.getVariableReference(pc, "i");

                        for (int colonyIndex = 1; colonyIndex <= colonyCount; colonyIndex++) {
                           colonyRef.set(pc, colonies.getE(colonyIndex));
                           pc.write("\r\n\t\t\t\t\t");
                           if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(KeyConstants._I)))) {
                              pc.us()
                                 .set(
                                    this.keys[51],
                                    Caster.toRef(
                                       StructDelete.call(
                                          pc,
                                          Caster.toStruct(pc.sessionScope()),
                                          "ship" + Caster.toString(pc.us().get(KeyConstants._I))
                                       )
                                    )
                                 );
                           }

                           pc.write("\r\n\t\t\t\t");
                        }

                        pc.write("\r\n\t\t\t\t");
                        Module cfmodule2 = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:140");

                        try {
                           cfmodule2.hasBody(false);
                           cfmodule2.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                           cfmodule2.doStartTag();
                           if (cfmodule2.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfmodule2);
                        }

                        pc.write("\r\n\t\t\t");
                     } else {
                        pc.write("\r\n\t\t\t\t");
                        // A single colony in TASKID2 has only its own session ship entry removed.
                        // The second colony module then receives TASKID2 through the attribute
                        // keyed by keys[52].
                        if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(this.keys[35])))) {
                           pc.us()
                              .set(
                                 this.keys[51],
                                 Caster.toRef(
                                    StructDelete.call(
                                       pc,
                                       Caster.toStruct(pc.sessionScope()),
                                       "ship" + Caster.toString(pc.us().get(this.keys[35]))
                                    )
                                 )
                              );
                        }

                        pc.write("\r\n\t\t\t\t");
                        Module cfmodule2 = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:143");

                        try {
                           cfmodule2.hasBody(false);
                           cfmodule2.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col2.cfm");
                           cfmodule2.setDynamicAttribute(null, this.keys[52], pc.us().get(this.keys[35]));
                           cfmodule2.doStartTag();
                           if (cfmodule2.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfmodule2);
                        }

                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t\t");
                     pc.outputStart();

                     try {
                        Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:145");

                        try {
                           cf_query.hasBody(true);
                           cf_query.setDatasource(pc.us().get(this.keys[3]));
                           // Query u reads only planetlost. The value from its current row is
                           // copied into session PLANETLOST, which task 8 later compares against
                           // DPTOKEN.
                           cf_query.setName("u");
                           int cf_query_doStartTag = cf_query.doStartTag();
                           if (cf_query_doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(cf_query, cf_query_doStartTag);

                              try {
                                 do {
                                    pc.write("select planetlost from `user` where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                 } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cf_query.doCatch(t);
                              } finally {
                                 if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 cf_query.doFinally();
                              }
                           }

                           if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cf_query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                     pc.sessionScope().set(this.keys[53], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[53]));
                     pc.write("\r\n\t\t");
                  } else {
                     // Single-task path. Power and planetlost are read first and stored in the
                     // session. The ship entries are then cleared as on the multiple path, but the
                     // colony module runs only once, after the cleanup, and the power tag is not
                     // called on this path.
                     pc.write("\r\n\t\t\t");
                     pc.outputStart();

                     try {
                        Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:148");

                        try {
                           cf_query.hasBody(true);
                           cf_query.setDatasource(pc.us().get(this.keys[3]));
                           cf_query.setName("u");
                           int cf_query_doStartTag = cf_query.doStartTag();
                           if (cf_query_doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(cf_query, cf_query_doStartTag);

                              try {
                                 do {
                                    pc.write("select power,planetlost from `user` where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                 } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cf_query.doCatch(t);
                              } finally {
                                 if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 cf_query.doFinally();
                              }
                           }

                           if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cf_query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                     pc.sessionScope().set(this.keys[54], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[54]));
                     pc.write("\r\n\t\t\t");
                     pc.sessionScope().set(this.keys[53], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[53]));
                     pc.write("\r\n\t\t\t");
                     if (Operator.compare(pc.us().get(this.keys[35]), "") == 0) {
                        pc.write("\r\n\t\t\t\t");
                        Array colonies = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[50])), ",");
                        int colonyCount = colonies.size();
                        VariableReference colonyRef = VariableInterpreter.getVariableReference(pc, "i");

                        for (int colonyIndex = 1; colonyIndex <= colonyCount; colonyIndex++) {
                           colonyRef.set(pc, colonies.getE(colonyIndex));
                           pc.write("\r\n\t\t\t\t\t");
                           if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(KeyConstants._I)))) {
                              pc.us()
                                 .set(
                                    this.keys[51],
                                    Caster.toRef(
                                       StructDelete.call(
                                          pc,
                                          Caster.toStruct(pc.sessionScope()),
                                          "ship" + Caster.toString(pc.us().get(KeyConstants._I))
                                       )
                                    )
                                 );
                           }

                           pc.write("\r\n\t\t\t\t");
                        }

                        pc.write("\r\n\t\t\t\t");
                        Module cfmodule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:155");

                        try {
                           cfmodule.hasBody(false);
                           cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                           cfmodule.doStartTag();
                           if (cfmodule.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfmodule);
                        }

                        pc.write("\r\n\t\t\t");
                     } else {
                        pc.write("\r\n\t\t\t\t");
                        if (IsDefined.call(pc, "session.ship" + Caster.toString(pc.us().get(this.keys[35])))) {
                           pc.us()
                              .set(
                                 this.keys[51],
                                 Caster.toRef(
                                    StructDelete.call(
                                       pc,
                                       Caster.toStruct(pc.sessionScope()),
                                       "ship" + Caster.toString(pc.us().get(this.keys[35]))
                                    )
                                 )
                              );
                        }

                        pc.write("\r\n\t\t\t\t");
                        Module cfmodule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:158");

                        try {
                           cfmodule.hasBody(false);
                           cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col2.cfm");
                           cfmodule.setDynamicAttribute(null, this.keys[52], pc.us().get(this.keys[35]));
                           cfmodule.doStartTag();
                           if (cfmodule.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfmodule);
                        }

                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\t\t");
                  // Both paths stamp SHIPBUILDATTACKFLAG with the current time and then call ship
                  // upkeep if the task 9 flag is still unset. On the multiple path the flag is
                  // always set by now, so this call runs only on the single path.
                  pc.sessionScope().set(this.keys[55], Now.call(pc));
                  pc.write("\r\n\t\t");
                  if (Operator.compare(ParameterExists.call(pc, "UOTASK9DISABLEFLAG"), "NO") == 0) {
                     pc.write("\r\n\t\t\t");
                     CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:164");

                     try {
                        cfTag.setAppendix("s_getvalue_shipupkeep");
                        cfTag.hasBody(false);
                        cfTag.doStartTag();
                        if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfTag);
                     }

                     pc.us().set(this.keys[48], ConstantsDouble._1);
                     pc.write(" \r\n\t\t");
                  }

                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[56], ConstantsDouble._1);
                  pc.write("\r\n\t\t");
                  // SCRIPT_NAME decides the link: requests through i.cfm get a link to i.cfm in
                  // the same window, and others get a link to f.cfm with a target attribute. The
                  // fragment closes and reopens a single-quoted string around
                  // Math.round(Math.random() * 1000000), so it forms a random r value only when
                  // written inside a single-quoted JavaScript string.
                  if (Operator.ct(pc.cgiScope().get(this.keys[57]), "i.cfm")) {
                     pc.write("\r\n\t\t\t");
                     pc.sessionScope()
                        .set(
                           this.keys[58],
                           " background="
                              + Caster.toString(pc.us().get(this.keys[59]))
                              + "blink.gif class=res><a href=i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event><font color=#4f4f00>"
                        );
                     pc.write("\r\n\t\t");
                  } else {
                     pc.write("\r\n\t\t\t");
                     pc.sessionScope()
                        .set(
                           this.keys[58],
                           " background="
                              + Caster.toString(pc.us().get(this.keys[59]))
                              + "blink.gif class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1><font color=#4f4f00>"
                        );
                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\t\t\r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 3.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK3DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[47], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  pc.us().set(this.keys[49], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  Module cfmodule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/s_i_session.cfm:179");

                  try {
                     cfmodule.hasBody(false);
                     cfmodule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                     cfmodule.doStartTag();
                     if (cfmodule.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cfmodule);
                  }

                  pc.write("\r\n\t\t");
                  if (Operator.compare(ParameterExists.call(pc, "UOTASK9DISABLEFLAG"), "NO") == 0) {
                     pc.write("\r\n\t\t\t");
                     CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:181");

                     try {
                        cfTag.setAppendix("s_getvalue_shipupkeep");
                        cfTag.hasBody(false);
                        cfTag.doStartTag();
                        if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfTag);
                     }

                     pc.us().set(this.keys[48], ConstantsDouble._1);
                     pc.write(" \r\n\t\t");
                  }

                  pc.write("\r\n\t\t");
                  CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:183");

                  try {
                     cfTag.setAppendix("s_cal_power");
                     cfTag.hasBody(false);
                     cfTag.doStartTag();
                     if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cfTag);
                  }

                  pc.us().set(this.keys[49], ConstantsDouble._1);
                  pc.write(" \r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 4.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK4DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:187");

                  try {
                     cfTag.setAppendix("s_cal_power");
                     cfTag.hasBody(false);
                     cfTag.doStartTag();
                     if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cfTag);
                  }

                  pc.us().set(this.keys[49], ConstantsDouble._1);
                  pc.write(" \r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 5.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK5DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[60], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  Lock cf_lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_session.cfm:192");

                  try {
                     cf_lock.setName(
                        Caster.toString(pc.applicationScope().get(this.keys[61]))
                           + "_mute"
                           + Caster.toString(pc.sessionScope().get(this.keys[4]))
                     );
                     cf_lock.setType("Exclusive");
                     cf_lock.setTimeout("20");
                     cf_lock.setId("1916");
                     int cf_lock_doStartTag = cf_lock.doStartTag();
                     if (cf_lock_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cf_lock, cf_lock_doStartTag);

                        try {
                           do {
                              pc.write("\r\n\t\t\t");
                              pc.setVariable(
                                 "server."
                                    + Caster.toString(pc.applicationScope().get(this.keys[61]))
                                    + "_mute"
                                    + Caster.toString(pc.sessionScope().get(this.keys[4])),
                                 ConstantsDouble._1
                              );
                              pc.write("\r\n\t\t");
                           } while (cf_lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cf_lock.doCatch(t);
                        } finally {
                           if (cf_lock_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cf_lock.doFinally();
                        }
                     }

                     if (cf_lock.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cf_lock);
                  }

                  pc.write("\r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 6.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK6DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[62], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  pc.clientScope().set(this.keys[63], Now.call(pc));
                  pc.sessionScope()
                     .set(
                        this.keys[64],
                        "class=res background=" + Caster.toString(pc.us().get(this.keys[59])) + "blink.gif"
                     );
                  pc.sessionScope().set(this.keys[65], "<font color=#4f4f00>");
                  pc.us().set(this.keys[66], ConstantsDouble._1);
                  pc.write("\r\n\t\t");
                  Lock cf_lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_session.cfm:206");

                  try {
                     cf_lock.setName(
                        Caster.toString(pc.applicationScope().get(this.keys[31]))
                           + "_cluster_"
                           + Caster.toString(pc.sessionScope().get(this.keys[4]))
                     );
                     cf_lock.setType("Exclusive");
                     cf_lock.setTimeout("5");
                     cf_lock.setId("83229");
                     int cf_lock_doStartTag = cf_lock.doStartTag();
                     if (cf_lock_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cf_lock, cf_lock_doStartTag);

                        try {
                           do {
                              pc.write("\r\n\t\t\t");
                              if (IsDefined.call(
                                 pc, "application.cluster_" + Caster.toString(pc.sessionScope().get(this.keys[4]))
                              )) {
                                 pc.write("\r\n\t\t\t\t");
                                 // The existence test and the delete sit in one locked body, so no
                                 // other holder of the same lock name can change the entry between
                                 // them.
                                 StructDelete.call(
                                    pc,
                                    Caster.toStruct(pc.applicationScope()),
                                    "cluster_" + Caster.toString(pc.sessionScope().get(this.keys[4]))
                                 );
                                 pc.write("\r\n\t\t\t");
                              }

                              pc.write("\r\n\t\t");
                           } while (cf_lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cf_lock.doCatch(t);
                        } finally {
                           if (cf_lock_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cf_lock.doFinally();
                        }
                     }

                     if (cf_lock.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cf_lock);
                  }

                  pc.write("\r\n\r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 7.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK7DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[67], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  // ParameterExists is given the scoped name session.SHIP0, so only a session
                  // entry counts. Without an old list there is nothing to delete.
                  if (ParameterExists.call(pc, "session.SHIP0")) {
                     pc.write("\r\n\t\t\t");
                     Array shipIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[68])), ",");
                     int shipCount = shipIds.size();
                     VariableReference shipIdRef = VariableInterpreter.getVariableReference(pc, "id");

                     for (int shipIndex = 1; shipIndex <= shipCount; shipIndex++) {
                        shipIdRef.set(pc, shipIds.getE(shipIndex));
                        pc.write("\r\n\t\t\t\t");
                        StructDelete.call(
                           pc,
                           Caster.toStruct(pc.sessionScope()),
                           "ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type"
                        );
                        StructDelete.call(
                           pc,
                           Caster.toStruct(pc.sessionScope()),
                           "ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount"
                        );
                        StructDelete.call(
                           pc,
                           Caster.toStruct(pc.sessionScope()),
                           "ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power"
                        );
                        StructDelete.call(
                           pc,
                           Caster.toStruct(pc.sessionScope()),
                           "ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type"
                        );
                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\r\n\r\n\t");
                  pc.outputStart();

                  try {
                     Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:229");

                     try {
                        cf_query.hasBody(true);
                        cf_query.setDatasource(pc.us().get(this.keys[3]));
                        cf_query.setName("s");
                        int cf_query_doStartTag = cf_query.doStartTag();
                        if (cf_query_doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(cf_query, cf_query_doStartTag);

                           try {
                              do {
                                 // The table name is ship_usero followed by session SERVER, so for
                                 // SERVER 3 the query reads ship_usero3. Rows are filtered by the
                                 // session user id.
                                 pc.write("select id, type, amount, power from ship_usero");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[43])));
                                 pc.write(" where userid=");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                              } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable t) {
                              cf_query.doCatch(t);
                           } finally {
                              if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }

                              cf_query.doFinally();
                           }
                        }

                        if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cf_query);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t");
                  // Zero rows store an empty list. Exactly one row stores its id as the list and
                  // sets that id's three entries. Two or more rows go through TEMPSTRUCT so the
                  // list can be ordered by power.
                  if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 0.0D) == 0) {
                     pc.write("\r\n\t\t");
                     pc.setVariable("session.ship0", "");
                     pc.write("\r\n\t");
                  } else {
                     pc.write("\r\n\t\t");
                     if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._S)), 1.0D) == 0) {
                        pc.write("\r\n\t\t\t");
                        // With one row, the current row is the only row, so id, type, amount and
                        // power come straight from it. For id 5 the entries are session
                        // ship0_5_type, ship0_5_amount and ship0_5_power.
                        pc.setVariable("session.ship0", pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID));
                        pc.setVariable(
                           "session.ship0_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_type",
                           pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._TYPE)
                        );
                        pc.setVariable(
                           "session.ship0_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_amount",
                           pc.get(pc.us().getCollection(KeyConstants._S), this.keys[69])
                        );
                        pc.setVariable(
                           "session.ship0_" + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._S), KeyConstants._ID)) + "_power",
                           pc.get(pc.us().getCollection(KeyConstants._S), this.keys[54])
                        );
                        pc.write("\r\n\t\t");
                     } else {
                        pc.write("\r\n\t\t\t");
                        // TEMPSTRUCT maps each ship id to its power. The current row is saved, and
                        // the query is added to the variables lookup so ID, TYPE, AMOUNT and POWER
                        // resolve to row columns. The finally block restores the row, removes the
                        // query and releases the iterator, in that order, even if the body throws.
                        pc.us().set(this.keys[70], StructNew.call(pc));
                        pc.write("\r\n\t\t\t");
                        lucee.runtime.type.Query cfquery = pc.getQuery("s");
                        int pcId = pc.getId();
                        int currentrow = cfquery.getCurrentrow(pcId);
                        // The record-count test skips the loop for an empty result, but this
                        // branch is reached only with two or more rows.
                        if (cfquery.getRecordcount() > 0) {
                           int index = 1;
                           NumberIterator iterator = NumberIterator.load(index, cfquery.getRecordcount());
                           pc.us().addQuery(cfquery);
                           int cf_loop_index = index - 1;

                           try {
                              // The loop moves the query's current row for this page context with
                              // go. It stops when the iterator passes the record count or go
                              // fails.
                              while (iterator.isValid(cf_loop_index + 1) && cfquery.go(iterator.current(), pcId)) {
                                 cf_loop_index = iterator.current();
                                 pc.write("\r\n\t\t\t\t");
                                 // StructInsert without an overwrite argument raises an error when
                                 // a ship id repeats, so the query must return each id once.
                                 StructInsert.call(
                                    pc,
                                    Caster.toStruct(pc.us().get(this.keys[70])),
                                    Caster.toString(pc.us().get(KeyConstants._ID)),
                                    pc.us().get(this.keys[54])
                                 );
                                 pc.setVariable(
                                    "session.ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type",
                                    pc.us().get(KeyConstants._TYPE)
                                 );
                                 pc.setVariable(
                                    "session.ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount",
                                    pc.us().get(this.keys[69])
                                 );
                                 pc.setVariable(
                                    "session.ship0_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power",
                                    pc.us().get(this.keys[54])
                                 );
                                 pc.write("\r\n\t\t\t");
                              }
                           } finally {
                              cfquery.go(currentrow, pcId);
                              pc.us().removeQuery();
                              NumberIterator.release(iterator);
                           }
                        }

                        // Worked example: TEMPSTRUCT {5: 300, 9: 800, 2: 100} sorts to the keys 9,
                        // 5, 2 and is stored as the list '9,5,2'.
                        pc.write("\r\n\t\t\t");
                        // ship ids ordered by power, strongest first
                        pc.setVariable(
                           "session.ship0",
                           ArrayToList.call(pc, StructSort.call(pc, Caster.toStruct(pc.us().get(this.keys[70])), "numeric", "desc"))
                        );
                        pc.write("\r\n\t\t");
                     }

                     pc.write("\r\n\t");
                  }

                  pc.write("\r\n\r\n\r\n\t\t");
                  // After the list is rebuilt, the power tag and then ship upkeep run if their
                  // flags are unset. Each sets its flag, so later tasks in the list skip them.
                  if (Operator.compare(ParameterExists.call(pc, "UOTASK4DISABLEFLAG"), "NO") == 0) {
                     pc.write("\r\n\t\t\t");
                     CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:256");

                     try {
                        cfTag.setAppendix("s_cal_power");
                        cfTag.hasBody(false);
                        cfTag.doStartTag();
                        if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfTag);
                     }

                     pc.us().set(this.keys[49], ConstantsDouble._1);
                     pc.write(" \r\n\t\t");
                  }

                  pc.write("\r\n\t\t");
                  if (Operator.compare(ParameterExists.call(pc, "UOTASK9DISABLEFLAG"), "NO") == 0) {
                     pc.write("\r\n\t\t\t");
                     CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:259");

                     try {
                        cfTag.setAppendix("s_getvalue_shipupkeep");
                        cfTag.hasBody(false);
                        cfTag.doStartTag();
                        if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfTag);
                     }

                     pc.us().set(this.keys[48], ConstantsDouble._1);
                     pc.write(" \r\n\t\t");
                  }

                  pc.write("\r\n\r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 8.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK8DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.us().set(this.keys[71], ConstantsDouble._1);
                  pc.write(" \r\n\t\t");
                  if (Operator.compare(pc.sessionScope().get(this.keys[53]), pc.applicationScope().get(this.keys[72])) < 0) {
                     pc.write("\r\n\t\t\t");
                     pc.outputStart();

                     try {
                        Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:267");

                        try {
                           cf_query.hasBody(true);
                           cf_query.setDatasource(pc.us().get(this.keys[3]));
                           cf_query.setName("u");
                           int cf_query_doStartTag = cf_query.doStartTag();
                           if (cf_query_doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(cf_query, cf_query_doStartTag);

                              try {
                                 do {
                                    pc.write("select planetlost from `user` where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                 } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cf_query.doCatch(t);
                              } finally {
                                 if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 cf_query.doFinally();
                              }
                           }

                           if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cf_query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                     pc.sessionScope().set(this.keys[53], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[53]));
                     pc.write("\r\n\t\t\t");
                     pc.outputStart();

                     try {
                        // The popup opens a small fixed-size window named Blank, with the message
                        // passed URL-encoded in the msg parameter.
                        pc.write("\r\n<script language=\"JavaScript\">\r\nwindow.open('i.cfm?popup=msg&msg=");
                        pc.write(URLEncodedFormat.call(pc, "You are out of Damage Protection !"));
                        pc.write("','Blank','width=320,height=150',toolbar=0,directories=0,status=0,menubar=0,scrollbars=0,resizable=0);\r\n</script>\r\n\t\t\t");
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 9.0D) == 0
                  && Operator.compare(ParameterExists.call(pc, "UOTASK9DISABLEFLAG"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  CFTag cfTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_i_session.cfm:278");

                  try {
                     cfTag.setAppendix("s_getvalue_shipupkeep");
                     cfTag.hasBody(false);
                     cfTag.doStartTag();
                     if (cfTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cfTag);
                  }

                  pc.us().set(this.keys[48], ConstantsDouble._1);
                  pc.write(" \r\n\r\n\t\r\n\t");
               } else if (Operator.compare(pc.us().get(this.keys[45]), 10.0D) >= 0
                  && Operator.compare(pc.us().get(this.keys[45]), 12.0D) <= 0) {
                  pc.write("\r\n\t\t");
                  if (Operator.compare(Len.call(pc, pc.sessionScope().get(this.keys[73])), 0.0D) > 0) {
                     pc.write("\r\n\t\t\t");
                     if (Operator.compare(pc.sessionScope().get(this.keys[73]), (java.util.Date) DateAdd.call(pc, "h", 30.0D, Now.call(pc))) < 0) {
                        pc.write("\r\n\t\t\t\t");
                        // Picks the multiplier for each id: 10 gives 10, 11 gives 100 and 12 gives
                        // -40.
                        if (Operator.compare(pc.us().get(this.keys[45]), 10.0D) == 0) {
                           pc.us().set(this.keys[74], ConstantsDouble._10);
                           pc.write("\r\n\t\t\t\t");
                        } else if (Operator.compare(pc.us().get(this.keys[45]), 11.0D) == 0) {
                           pc.us().set(this.keys[74], ConstantsDouble._100);
                           pc.write("\r\n\t\t\t\t");
                        } else if (Operator.compare(pc.us().get(this.keys[45]), 12.0D) == 0) {
                           pc.us().set(this.keys[74], Caster.toDouble(-40.0D));
                        }

                        pc.write("\r\n\t\t\t\t");
                        // TEMPTICK is GETTURNMIN times the multiplier and is then used as a count
                        // of seconds. With GETTURNMIN 60, task 11 gives 6000 seconds, so the tick
                        // moves 100 minutes earlier. Task 12 gives -2400, which the negation turns
                        // into 40 minutes later.
                        pc.us()
                           .set(
                              this.keys[75],
                              Operator.multiplyRef(pc.sessionScope().get(this.keys[76]), pc.us().get(this.keys[74]))
                           );
                        pc.write("\r\n\t\t\t\t");
                        // the tick is moved back by turn minutes times the number of turns
                        pc.us()
                           .set(
                              this.keys[75],
                              DateAdd.call(
                                 pc,
                                 "s",
                                 -Caster.toDoubleValue(pc.us().get(this.keys[75])),
                                 Caster.toDate(pc.sessionScope().get(this.keys[73]), pc.getTimeZone())
                              )
                           );
                        // The moved tick is written to the user row as an ODBC date-time before
                        // the session copy is updated.
                        pc.write("\r\n\t\t\t\t");
                        pc.outputStart();

                        try {
                           Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:289");

                           try {
                              cf_query.hasBody(true);
                              cf_query.setDatasource(pc.us().get(this.keys[3]));
                              int cf_query_doStartTag = cf_query.doStartTag();
                              if (cf_query_doStartTag != Tag.SKIP_BODY) {
                                 pc.initBody(cf_query, cf_query_doStartTag);

                                 try {
                                    do {
                                       pc.write("update `user` set tick=");
                                       pc.writePSQ(
                                          Caster.toString(
                                             CreateODBCDateTime.call(pc, Caster.toDate(pc.us().get(this.keys[75]), pc.getTimeZone()))
                                          )
                                       );
                                       pc.write(" where id=");
                                       pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                                    } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                 } catch (Throwable t) {
                                    cf_query.doCatch(t);
                                 } finally {
                                    if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                       pc.popBody();
                                    }

                                    cf_query.doFinally();
                                 }
                              }

                              if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                                 throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                              }
                           } finally {
                              ((PageContextImpl)pc).reuse(cf_query);
                           }
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t\t\t");
                        // Session TICK takes the value just written, so the 30-hour test for a
                        // later id in the same log starts from the moved tick.
                        pc.sessionScope().set(this.keys[73], pc.us().get(this.keys[75]));
                        pc.write("\r\n\t\t\t");
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n\r\n\t");
               }

               pc.write("\r\n\t");
            }

            pc.write("\r\n\r\n\t");
         } else {
            // Task 1 in the log ends the visit. The online row is deleted, the session is emptied,
            // the text huh is written, and the abort follows, so no task, PASSWORDCHECK stamp or
            // batched query runs after it.
            pc.write(" \r\n\t\t");
            pc.outputStart();

            try {
               Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:90");

               try {
                  cf_query.hasBody(true);
                  cf_query.setDatasource(pc.us().get(this.keys[3]));
                  int cf_query_doStartTag = cf_query.doStartTag();
                  if (cf_query_doStartTag != Tag.SKIP_BODY) {
                     pc.initBody(cf_query, cf_query_doStartTag);

                     try {
                        do {
                           pc.write("delete from user_online where id=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[4])));
                        } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        cf_query.doCatch(t);
                     } finally {
                        if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        cf_query.doFinally();
                     }
                  }

                  if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(cf_query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               pc.write("huh");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            Abort cf_abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/s_i_session.cfm:93");

            try {
               cf_abort.doStartTag();
               if (cf_abort.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cf_abort);
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n");
      }

      pc.write("\r\n\r\n");
      // Each request that passes the guard and the timeout check, and does not hit task 1, stamps
      // PASSWORDCHECK with the current time.
      pc.sessionScope().set(this.keys[77], Now.call(pc));
      if (Operator.compare(pc.us().get(this.keys[1]), 1.0D) == 0) {
         // DOQUERY collects `user` columns, DOQUERY2 collects user_good columns
         pc.us().set(this.keys[78], "");
         pc.us().set(this.keys[79], "");
         // Each resource is handled only when its UO_C_ amount is non-empty and not zero. Worked
         // example: session CREDIT 900, UO_C_CREDIT 250 and a cap of 1000 give 1150, which is
         // capped to 1000, and DOQUERY gains ',credit=1000,c_credit=0'. The underscore
         // NumberFormat mask leaves padding that Trim removes.
         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[5])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[5]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[80], Operator.plusRef(pc.sessionScope().get(this.keys[80]), pc.us().get(this.keys[5])));
            // The cap is applied after the addition and only from above, so a negative pending
            // amount lowers the total with no lower bound here.
            if (Operator.compare(pc.sessionScope().get(this.keys[80]), pc.applicationScope().get(this.keys[81])) > 0) {
               pc.sessionScope().set(this.keys[80], pc.applicationScope().get(this.keys[81]));
            }

            pc.us()
               .set(
                  this.keys[78],
                  Caster.toString(pc.us().get(this.keys[78]))
                     + (",credit=" + Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[80]), "_________________")) + ",c_credit=0")
               );
         }

         // Food, raw material and good follow the same rule with the application cap
         // S_GC_RESOURCECAP. Each writes its trimmed total and zeroes its c_ column in DOQUERY.
         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[8])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[8]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[82], Operator.plusRef(pc.sessionScope().get(this.keys[82]), pc.us().get(this.keys[8])));
            if (Operator.compare(pc.sessionScope().get(this.keys[82]), pc.applicationScope().get(this.keys[81])) > 0) {
               pc.sessionScope().set(this.keys[82], pc.applicationScope().get(this.keys[81]));
            }

            pc.us()
               .set(
                  this.keys[78],
                  Caster.toString(pc.us().get(this.keys[78]))
                     + (",food=" + Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[82]), "_________________")) + ",c_food=0")
               );
         }

         // Ore is capped at the fixed value 2.0E9 instead of the application cap. Its total is
         // written with Caster.toString rather than the NumberFormat mask.
         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[10])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[10]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[83], Operator.plusRef(pc.sessionScope().get(this.keys[83]), pc.us().get(this.keys[10])));
            if (Operator.compare(pc.sessionScope().get(this.keys[83]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[83], Caster.toDouble(2.0E9D));
            }

            pc.us()
               .set(
                  this.keys[78],
                  Caster.toString(pc.us().get(this.keys[78])) + (",ore=" + Caster.toString(pc.sessionScope().get(this.keys[83])) + ",c_ore=0")
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[12])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[12]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[84], Operator.plusRef(pc.sessionScope().get(this.keys[84]), pc.us().get(this.keys[12])));
            if (Operator.compare(pc.sessionScope().get(this.keys[84]), pc.applicationScope().get(this.keys[81])) > 0) {
               pc.sessionScope().set(this.keys[84], pc.applicationScope().get(this.keys[81]));
            }

            pc.us()
               .set(
                  this.keys[78],
                  Caster.toString(pc.us().get(this.keys[78]))
                     + (",rawmaterial=" + Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[84]), "_________________")) + ",c_rawmaterial=0")
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[14])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[14]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[85], Operator.plusRef(pc.sessionScope().get(this.keys[85]), pc.us().get(this.keys[14])));
            if (Operator.compare(pc.sessionScope().get(this.keys[85]), pc.applicationScope().get(this.keys[81])) > 0) {
               pc.sessionScope().set(this.keys[85], pc.applicationScope().get(this.keys[81]));
            }

            pc.us()
               .set(
                  this.keys[78],
                  Caster.toString(pc.us().get(this.keys[78]))
                     + (",good=" + Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[85]), "_________________")) + ",c_good=0")
               );
         }

         // Goods g1 to g6 are capped at 2.0E9 like ore but split across two statements. The c_g1
         // zeroing goes to DOQUERY for `user`, while the new g1 total goes to DOQUERY2 for
         // user_good. Example: G1 1.5E9 plus 7.0E8 gives 2.2E9, which is stored as 2.0E9.
         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[16])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[16]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[86], Operator.plusRef(pc.sessionScope().get(this.keys[86]), pc.us().get(this.keys[16])));
            if (Operator.compare(pc.sessionScope().get(this.keys[86]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[86], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g1=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g1=" + Caster.toString(pc.sessionScope().get(this.keys[86])))
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[18])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[18]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[87], Operator.plusRef(pc.sessionScope().get(this.keys[87]), pc.us().get(this.keys[18])));
            if (Operator.compare(pc.sessionScope().get(this.keys[87]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[87], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g2=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g2=" + Caster.toString(pc.sessionScope().get(this.keys[87])))
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[20])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[20]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[88], Operator.plusRef(pc.sessionScope().get(this.keys[88]), pc.us().get(this.keys[20])));
            if (Operator.compare(pc.sessionScope().get(this.keys[88]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[88], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g3=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g3=" + Caster.toString(pc.sessionScope().get(this.keys[88])))
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[22])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[22]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[89], Operator.plusRef(pc.sessionScope().get(this.keys[89]), pc.us().get(this.keys[22])));
            if (Operator.compare(pc.sessionScope().get(this.keys[89]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[89], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g4=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g4=" + Caster.toString(pc.sessionScope().get(this.keys[89])))
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[24])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[24]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[90], Operator.plusRef(pc.sessionScope().get(this.keys[90]), pc.us().get(this.keys[24])));
            if (Operator.compare(pc.sessionScope().get(this.keys[90]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[90], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g5=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g5=" + Caster.toString(pc.sessionScope().get(this.keys[90])))
               );
         }

         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[26])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[26]), 0.0D) != 0) {
            pc.sessionScope().set(this.keys[91], Operator.plusRef(pc.sessionScope().get(this.keys[91]), pc.us().get(this.keys[26])));
            if (Operator.compare(pc.sessionScope().get(this.keys[91]), 2.0E9D) > 0) {
               pc.sessionScope().set(this.keys[91], Caster.toDouble(2.0E9D));
            }

            pc.us().set(this.keys[78], Caster.toString(pc.us().get(this.keys[78])) + ",c_g6=0");
            pc.us()
               .set(
                  this.keys[79],
                  Caster.toString(pc.us().get(this.keys[79])) + (",g6=" + Caster.toString(pc.sessionScope().get(this.keys[91])))
               );
         }

         // Stamping CLUSTERUSER here restarts the four-minute window, so requests within the next
         // four minutes get refresh flag 0 and skip this stage.
         pc.sessionScope().set(this.keys[0], Now.call(pc));
         // Mid from position 2 drops the leading comma of the collected list. Example: DOQUERY
         // ',credit=1000,c_credit=0,c_g1=0' for user 42 appends ' update `user` set
         // credit=1000,c_credit=0,c_g1=0 where id=42;'. An empty DOQUERY adds nothing.
         if (Operator.compare(pc.us().get(this.keys[78]), "") != 0) {
            pc.us()
               .set(
                  this.keys[2],
                  Caster.toString(pc.us().get(this.keys[2]))
                     + (" update `user` set "
                        + Mid.call(pc, Caster.toString(pc.us().get(this.keys[78])), 2.0D, 9999.0D)
                        + " where id="
                        + Caster.toString(pc.sessionScope().get(this.keys[4]))
                        + ";")
               );
         }

         // The same shaping for user_good uses DOQUERY2, so a g total and its c_g zeroing land in
         // different statements of the same batch.
         if (Operator.compare(pc.us().get(this.keys[79]), "") != 0) {
            pc.us()
               .set(
                  this.keys[2],
                  Caster.toString(pc.us().get(this.keys[2]))
                     + (" update user_good set "
                        + Mid.call(pc, Caster.toString(pc.us().get(this.keys[79])), 2.0D, 9999.0D)
                        + " where id="
                        + Caster.toString(pc.sessionScope().get(this.keys[4]))
                        + ";")
               );
         }

         // The online row's lastaccess update is appended on every refresh, even when no resource
         // changed, so a refresh leaves SESSIONQUERY non-empty.
         pc.us()
            .set(
               this.keys[2],
               Caster.toString(pc.us().get(this.keys[2]))
                  + (" update user_online set lastaccess="
                     + Caster.toString(Now.call(pc))
                     + " where id="
                     + Caster.toString(pc.sessionScope().get(this.keys[4]))
                     + ";")
            );
      }

      pc.write("\r\n\r\n");
      // SESSIONQUERY is sent as the body of one query, its statements separated by semicolons; for
      // example, the task log clear followed by the `user`, user_good and user_online updates.
      // Without a refresh and with an empty task log it stays empty, and no query is issued.
      if (Operator.compare(pc.us().get(this.keys[2]), "") != 0) {
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            Query cf_query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_session.cfm:385");

            try {
               cf_query.hasBody(true);
               cf_query.setDatasource(pc.us().get(this.keys[3]));
               int cf_query_doStartTag = cf_query.doStartTag();
               if (cf_query_doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(cf_query, cf_query_doStartTag);

                  try {
                     do {
                        pc.write(Caster.toString(pc.us().get(this.keys[2])));
                     } while (cf_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     cf_query.doCatch(t);
                  } finally {
                     if (cf_query_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     cf_query.doFinally();
                  }
               }

               if (cf_query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cf_query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page declares no functions, so there is nothing to dispatch, and null is returned for any
    * index.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * The page starts no threads, so there is nothing to run.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * Returns the supplied default unchanged, since the page has no function arguments with
    * defaults of their own.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Fills keys with interned keys in a fixed order; call addresses them only by position.
    */
   private final void initKeys() {
      // Index groups: 0 to 4 hold the refresh timestamp, refresh flag, SQL batch, datasource
      // variable and user id. 5 to 27 pair UO_C_ variables with their columns. 45 to 49 hold
      // TASKID and four task flags, and 60, 62, 67 and 71 hold the flags for tasks 5 to 8. 80 and
      // 82 to 91 are the session totals, with the cap at 81. Entries 4 and 39 differ only in case.
      this.keys = new Collection.Key[]{
         KeyImpl.intern("CLUSTERUSER"),
         KeyImpl.intern("CLUSTERRESOURCEREFRESHFLAG"),
         KeyImpl.intern("SESSIONQUERY"),
         KeyImpl.intern("DS"),
         KeyImpl.intern("USERID"),
         KeyImpl.intern("UO_C_CREDIT"),
         KeyImpl.intern("UOSESSION"),
         KeyImpl.intern("C_CREDIT"),
         KeyImpl.intern("UO_C_FOOD"),
         KeyImpl.intern("C_FOOD"),
         KeyImpl.intern("UO_C_ORE"),
         KeyImpl.intern("C_ORE"),
         KeyImpl.intern("UO_C_RAWMATERIAL"),
         KeyImpl.intern("C_RAWMATERIAL"),
         KeyImpl.intern("UO_C_GOOD"),
         KeyImpl.intern("C_GOOD"),
         KeyImpl.intern("UO_C_G1"),
         KeyImpl.intern("C_G1"),
         KeyImpl.intern("UO_C_G2"),
         KeyImpl.intern("C_G2"),
         KeyImpl.intern("UO_C_G3"),
         KeyImpl.intern("C_G3"),
         KeyImpl.intern("UO_C_G4"),
         KeyImpl.intern("C_G4"),
         KeyImpl.intern("UO_C_G5"),
         KeyImpl.intern("C_G5"),
         KeyImpl.intern("UO_C_G6"),
         KeyImpl.intern("C_G6"),
         KeyImpl.intern("PASSWORD2"),
         KeyImpl.intern("KeyExists"),
         KeyImpl.intern("FRB1"),
         KeyImpl.intern("APPLICATIONNAME"),
         KeyImpl.intern("GC_USERONLINE_TOTAL"),
         KeyImpl.intern("XW"),
         KeyImpl.intern("TASKLOG"),
         KeyImpl.intern("TASKID2"),
         KeyImpl.intern("UOMULTIPLEFLAG"),
         KeyImpl.intern("TASK2"),
         KeyImpl.intern("HIDEREDIRECTFLAG"),
         KeyImpl.intern("userid"),
         KeyImpl.intern("EA_CLUSTER"),
         KeyImpl.intern("CFTOKEN2"),
         KeyImpl.intern("USERNAME"),
         KeyImpl.intern("SERVER"),
         KeyImpl.intern("S_GC__IMAGESLOW"),
         KeyImpl.intern("TASKID"),
         KeyImpl.intern("UOTASK2DISABLEFLAG"),
         KeyImpl.intern("UOTASK3DISABLEFLAG"),
         KeyImpl.intern("UOTASK9DISABLEFLAG"),
         KeyImpl.intern("UOTASK4DISABLEFLAG"),
         KeyImpl.intern("COL_L"),
         KeyImpl.intern("DUMMY"),
         KeyImpl.intern("ci"),
         KeyImpl.intern("PLANETLOST"),
         KeyImpl.intern("POWER"),
         KeyImpl.intern("SHIPBUILDATTACKFLAG"),
         KeyImpl.intern("TEMPATTACKMSG"),
         KeyImpl.intern("SCRIPT_NAME"),
         KeyImpl.intern("PR1"),
         KeyImpl.intern("IDIR"),
         KeyImpl.intern("UOTASK5DISABLEFLAG"),
         KeyImpl.intern("SERVER_TYPE"),
         KeyImpl.intern("UOTASK6DISABLEFLAG"),
         KeyImpl.intern("PM_DATE"),
         KeyImpl.intern("PM1"),
         KeyImpl.intern("PM2"),
         KeyImpl.intern("REFRESHRESBARFLAG"),
         KeyImpl.intern("UOTASK7DISABLEFLAG"),
         KeyImpl.intern("SHIP0"),
         KeyImpl.intern("AMOUNT"),
         KeyImpl.intern("TEMPSTRUCT"),
         KeyImpl.intern("UOTASK8DISABLEFLAG"),
         KeyImpl.intern("DPTOKEN"),
         KeyImpl.intern("TICK"),
         KeyImpl.intern("TEMPTURN"),
         KeyImpl.intern("TEMPTICK"),
         KeyImpl.intern("GETTURNMIN"),
         KeyImpl.intern("PASSWORDCHECK"),
         KeyImpl.intern("DOQUERY"),
         KeyImpl.intern("DOQUERY2"),
         KeyImpl.intern("CREDIT"),
         KeyImpl.intern("S_GC_RESOURCECAP"),
         KeyImpl.intern("FOOD"),
         KeyImpl.intern("ORE"),
         KeyImpl.intern("RAWMATERIAL"),
         KeyImpl.intern("GOOD"),
         KeyImpl.intern("G1"),
         KeyImpl.intern("G2"),
         KeyImpl.intern("G3"),
         KeyImpl.intern("G4"),
         KeyImpl.intern("G5"),
         KeyImpl.intern("G6")
      };
   }
}
