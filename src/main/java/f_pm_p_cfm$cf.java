/*
 * Handles one request to write a private message: it decides whether the user may send at all,
 * loads the message being replied to or forwarded, finds the recipient, stores the new message,
 * and draws the compose form. A read-only named lock first checks a per-user mute marker in the
 * server scope. An ordered chain of checks then picks a text from the application scope into
 * ERRORMSG. When ERRORMSG is empty, the page works in stages that pass values through the
 * variables scope: url TYPE and ID, the loaded message, the send step, and the form, which is
 * drawn only while SHOWFORMFLAG is still 1. A help box is written at the end of the request.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Runs as a Lucee page. The runtime calls call() once per request. The page defines no functions
 * or threads, so the function and thread hooks only return defaults.
 */
public final class f_pm_p_cfm$cf extends PageImpl {
   /**
    * Variable-name keys filled once by initKeys and read by position all through call(), so
    * keys[4] always means the fifth name in that list. Reordering the list there silently changes
    * which variable every index reads or writes.
    */
   private Collection.Key[] keys;
   /**
    * Set to an empty array in the constructor. getImportDefintions builds its own empty array and
    * does not return this field.
    */
   private final ImportDefintion[] imports;
   private CIPage[] subs;

   /**
    * initKeys must run before call() can be used, because every scope access there indexes keys.
    * udfs is set to an empty array because the page declares no functions.
    */
   public f_pm_p_cfm$cf(PageSource pageSource) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   /**
    * Fixed metadata values reported to the runtime. Nothing in call() reads them.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586478576670L;
   }

   public final long getSourceLength() {
      return 14061L;
   }

   public final long getCompileTime() {
      return 1586491625349L;
   }

   public final int getHash() {
      return -171168102;
   }

   /**
    * The whole page body runs in order and returns null. Variables set in one stage, such as TYPE,
    * PM_USERTO, PM_DETAIL and SHOWFORMFLAG, are read by later stages through pageContext.us().
    * Each tag is borrowed with use() and handed back with reuse() in a finally block, so an
    * exception cannot leak a pooled tag.
    */
   public final Object call(PageContext pageContext) throws Throwable {
      // ERRORMSG starts empty. Every later branch that fills it makes the Len check below show
      // only the message box instead of processing the request.
      pageContext.us().set(this.keys[0], "");
      pageContext.write("\r\n");
      // Borrows a pooled lock tag for the mute check. The outer finally returns it, so the
      // instance must not be used after that block.
      lucee.runtime.tag.Lock __cflock_taglib_1 = (lucee.runtime.tag.Lock)((PageContextImpl)pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_pm_p.cfm:2");

      try {
         // The lock name joins the application SERVER_TYPE, the text "_mute" and the session
         // USERID, so each user gets a separate lock; for example, type "x" and user 42 give
         // "x_mute42". ReadOnly lets concurrent readers of that name go ahead together. Waiting is
         // limited to 20 seconds.
         __cflock_taglib_1.setName(Caster.toString(pageContext.applicationScope().get(this.keys[1])).concat("_mute").concat(Caster.toString(pageContext.sessionScope().get(this.keys[2]))));
         __cflock_taglib_1.setType("ReadOnly");
         __cflock_taglib_1.setTimeout("20");
         __cflock_taglib_1.setId("8160");
         int __cflock_taglib_1_doStartTag = __cflock_taglib_1.doStartTag();
         // The body runs only if the lock was taken (doStartTag did not return SKIP_BODY).
         // initBody pushes an output buffer unless the result is EVAL_BODY_INCLUDE, which is why
         // the finally pops the body only in that case.
         if (__cflock_taglib_1_doStartTag != Tag.SKIP_BODY) {
            pageContext.initBody(__cflock_taglib_1, __cflock_taglib_1_doStartTag);

            try {
               while(true) {
                  pageContext.write("\r\n\t");
                  // Only the existence of the server-scope variable named like the lock is tested,
                  // not its value. Any value there marks the user as muted through MUTEFLAG = 1.
                  if (IsDefined.call(pageContext, "server.".concat(Caster.toString(pageContext.applicationScope().get(this.keys[1]))).concat("_mute").concat(Caster.toString(pageContext.sessionScope().get(this.keys[2]))))) {
                     pageContext.us().set(this.keys[3], ConstantsDouble._1);
                  }

                  pageContext.write("\r\n");
                  // A lock body runs once unless doAfterBody asks for EVAL_BODY_AGAIN, so the loop
                  // normally runs a single pass.
                  if (__cflock_taglib_1.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                     break;
                  }
               }
            } catch (Throwable t) {
               // The throwable goes to the tag's doCatch. Whether it is rethrown is decided by the
               // tag, and doFinally still runs in the finally.
               __cflock_taglib_1.doCatch(t);
            } finally {
               if (__cflock_taglib_1_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                  pageContext.popBody();
               }

               __cflock_taglib_1.doFinally();
            }
         }

         // SKIP_PAGE from doEndTag becomes a page-scoped Abort, which stops the rest of this page.
         // The same pattern follows every tag below.
         if (__cflock_taglib_1.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pageContext).reuse(__cflock_taglib_1);
      }

      pageContext.write("\r\n");
      // The checks are tried in order, and the first one that holds sets ERRORMSG, so the mute
      // check takes priority. MUTEFLAG exists if the lock body above set it, or if it was already
      // set in the variables scope before this page ran.
      if (ParameterExists.call(pageContext, "MUTEFLAG")) {
         pageContext.write("\r\n\t");
         // Evaluate reads the application variable whose name is a fixed prefix plus the value of
         // keys[4]. For example, with a value "abc" it reads application.langd285_abc. Every
         // message text in this page is picked with this same pattern.
         pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd285_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
         pageContext.write("\r\n\t\r\n");
      } else if (Operator.compare(pageContext.sessionScope().get(this.keys[5]), (double)0) == 0 && Operator.compare((Object)IsDefined.call(pageContext, "application.server".concat(Caster.toString(pageContext.sessionScope().get(this.keys[6]))).concat("_tournament_start")), "NO") == 0 && Operator.compare((Object)ParameterExists.call(pageContext, "url.ID"), "NO") == 0) {
         pageContext.write("\r\n\t");
         pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd286_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
         pageContext.write("\r\n");
      } else if (Operator.compare(pageContext.sessionScope().get(this.keys[7]), (double)0) == 0) {
         pageContext.write("\r\n\t");
         pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd857_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
         pageContext.write("\r\n\t\r\n");
      }

      pageContext.write("\r\n\r\n\r\n");
      double STEP;
      boolean ASCENDING;
      // A non-empty ERRORMSG at this point means only the message box is shown. Otherwise the page
      // runs the load, send and form stages, which may set ERRORMSG again for the form to show.
      if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[0])), (double)0) > 0) {
         pageContext.write("\r\n\t");
         // outputStart and outputEnd bracket each output block. The finally makes sure outputEnd
         // runs even when writing fails.
         pageContext.outputStart();

         try {
            pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            pageContext.write(Caster.toString(pageContext.us().get(this.keys[0])));
            pageContext.write("</td></tr></table></td></tr></table><br><br>");
         } finally {
            pageContext.outputEnd();
         }

         pageContext.write("\r\n");
      } else {
         pageContext.write("\r\n\r\n\r\n\r\n");
         // The form is drawn by default. Only the successful send path sets this back to 0.
         pageContext.us().set(this.keys[8], ConstantsDouble._1);
         pageContext.write("\r\n\r\n");
         // TYPE is normalized. "reply", "forward" and an empty url.TYPE are copied as they are,
         // and any other value becomes "reply" in both the url and variables scopes; for example,
         // type=edit turns into reply. Without url.TYPE, TYPE is the empty string, so later code
         // can always read it.
         if (ParameterExists.call(pageContext, "url.TYPE")) {
            pageContext.write("\r\n\t");
            if (Operator.compare(pageContext.urlScope().get(KeyConstants._TYPE), "reply") == 0 || Operator.compare(pageContext.urlScope().get(KeyConstants._TYPE), "forward") == 0 || Operator.compare((Object)Len.call(pageContext, pageContext.urlScope().get(KeyConstants._TYPE)), (double)0) == 0) {
               pageContext.write("\r\n\t\t");
               pageContext.us().set(KeyConstants._TYPE, pageContext.urlScope().get(KeyConstants._TYPE));
               pageContext.write("\r\n\t");
            } else {
               pageContext.write("\r\n\t\t");
               pageContext.urlScope().set(KeyConstants._TYPE, "reply");
               pageContext.write("\r\n\t\t");
               pageContext.us().set(KeyConstants._TYPE, "reply");
               pageContext.write("\r\n\t");
            }

            pageContext.write("\r\n");
         } else {
            pageContext.write("\r\n\t");
            pageContext.us().set(KeyConstants._TYPE, "");
            pageContext.write("\r\n");
         }

         pageContext.write("\r\n\r\n");
         // url.ID is used only when it is numeric and contains no space. Otherwise no message is
         // loaded, and the PM_* variables stay undefined for the existence checks below.
         if (ParameterExists.call(pageContext, "url.ID")) {
            pageContext.write("\r\n\t");
            if (IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)) && Operator.nct(pageContext.urlScope().get(KeyConstants._ID), " ")) {
               pageContext.write("\r\n\t\t");
               // Reply loads the message by id only where userto is the session user, so only a
               // message this user received can be replied to.
               if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "reply") == 0) {
                  pageContext.write("\r\n\t\t\t");
                  pageContext.outputStart();

                  try {
                     lucee.runtime.tag.Query __cfquery_taglib_1 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:38");

                     try {
                        __cfquery_taglib_1.hasBody(true);
                        // The datasource comes from the variables-scope DS value. The result is
                        // stored as variable p, which the code after the query reads through
                        // KeyConstants._P.
                        __cfquery_taglib_1.setDatasource(pageContext.us().get(this.keys[9]));
                        __cfquery_taglib_1.setName("p");
                        int __cfquery_taglib_1_doStartTag = __cfquery_taglib_1.doStartTag();
                        if (__cfquery_taglib_1_doStartTag != Tag.SKIP_BODY) {
                           pageContext.initBody(__cfquery_taglib_1, __cfquery_taglib_1_doStartTag);

                           try {
                              while(true) {
                                 pageContext.write("select ");
                                 // When the form was posted (form.FORUM2 exists), the query also
                                 // returns the cluster of the user_online row whose id equals
                                 // p.userto, plus the joined user's pm_ban. The send stage needs
                                 // these as PM_CLUSTER and PM_BAN.
                                 if (ParameterExists.call(pageContext, "form.FORUM2")) {
                                    pageContext.write("(select cluster from user_online uo where uo.id=p.userto) as cluster,u.pm_ban,");
                                 }

                                 pageContext.write(" p.datetime, p.detail, p.userfrom, u.nic, u.server from user_pm p right outer join `user` u on p.userfrom=u.id where p.id=");
                                 // url.ID was checked above to be numeric and space-free before it
                                 // goes into the statement text.
                                 pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                 pageContext.write(" and p.userto=");
                                 // The session USERID is bound as a query parameter through the
                                 // param helper rather than written into the SQL text.
                                 param(pageContext, pageContext.sessionScope().get(this.keys[2]));
                                 if (__cfquery_taglib_1.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                    break;
                                 }
                              }
                           } catch (Throwable t) {
                              __cfquery_taglib_1.doCatch(t);
                           } finally {
                              if (__cfquery_taglib_1_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pageContext.popBody();
                              }

                              __cfquery_taglib_1.doFinally();
                           }
                        }

                        if (__cfquery_taglib_1.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pageContext).reuse(__cfquery_taglib_1);
                     }
                  } finally {
                     pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\r\n\t\t\t");
                  // With zero rows nothing is copied, PM_NIC and PM_DETAIL stay undefined, and the
                  // form later shows editable recipient fields.
                  if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._P)), (double)0) > 0) {
                     pageContext.write("\r\n\t\t\t\t");
                     // A row whose joined nic or server is empty or null is refused with its own
                     // message. The send stage then never runs, because PM_USERTO is not set.
                     if (Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[10])), (double)0) <= 0 || Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[6])), (double)0) <= 0) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd858_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                        pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                     } else {
                        pageContext.write("\r\n\t\t\t\t\t");
                        // Reading a query column outside a loop gives the first row. The reply
                        // goes back to the original sender, so PM_USERTO takes userfrom, while
                        // nic, server, datetime and detail are kept to show the recipient and
                        // quote the old text.
                        pageContext.us().set(this.keys[11], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[12]));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[13], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[10]));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[14], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[6]));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[15], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[16]));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[17], pageContext.get(pageContext.us().getCollection(KeyConstants._P), KeyConstants._DETAIL));
                        pageContext.write("\r\n\t\t\t\t\t");
                        // Cluster and ban list are copied only for a posted form, the only case
                        // where the query selected them.
                        if (ParameterExists.call(pageContext, "form.FORUM2")) {
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[18], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[19]));
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[20], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[20]));
                           pageContext.write("\r\n\t\t\t\t\t");
                        }

                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t");
                  }

                  pageContext.write("\r\n\t\t");
               } else if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "forward") == 0) {
                  pageContext.write("\r\n\t\t\t");
                  pageContext.outputStart();

                  try {
                     lucee.runtime.tag.Query __cfquery_taglib_2 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:57");

                     try {
                        __cfquery_taglib_2.hasBody(true);
                        __cfquery_taglib_2.setDatasource(pageContext.us().get(this.keys[9]));
                        __cfquery_taglib_2.setName("p");
                        int __cfquery_taglib_2_doStartTag = __cfquery_taglib_2.doStartTag();
                        if (__cfquery_taglib_2_doStartTag != Tag.SKIP_BODY) {
                           pageContext.initBody(__cfquery_taglib_2, __cfquery_taglib_2_doStartTag);

                           try {
                              while(true) {
                                 pageContext.write("\r\n                \r\n\t\t\t\t\tSELECT *\r\n\t\t\t\t\tFROM user_pm as pm\r\n\t\t\t\t\tLEFT OUTER JOIN user as u\r\n\t\t\t\t\tON pm.userfrom = u.id WHERE pm.id=");
                                 pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
                                 pageContext.write(" AND (pm.userto=");
                                 param(pageContext, pageContext.sessionScope().get(this.keys[2]));
                                 pageContext.write(" OR pm.userfrom=");
                                 param(pageContext, pageContext.sessionScope().get(this.keys[2]));
                                 pageContext.write(")");
                                 pageContext.write("\r\n\t\t\t\t\tUNION ALL\r\n\t\t\t\t\tSELECT *\r\n\t\t\t\t\tFROM user_pm as pm\r\n\t\t\t\t\tRIGHT OUTER JOIN user as u\r\n\t\t\t\t\tON pm.userfrom = u.id\r\n\t\t\t\t\tWHERE pm.userfrom is null;\r\n                ");
                                 if (__cfquery_taglib_2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                    break;
                                 }
                              }
                           } catch (Throwable t) {
                              __cfquery_taglib_2.doCatch(t);
                           } finally {
                              if (__cfquery_taglib_2_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pageContext.popBody();
                              }

                              __cfquery_taglib_2.doFinally();
                           }
                        }

                        if (__cfquery_taglib_2.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pageContext).reuse(__cfquery_taglib_2);
                     }
                  } finally {
                     pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\r\n\t\t\t");
                  // With no rows, PM_DETAIL stays undefined and nothing is quoted.
                  if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._P)), (double)0) > 0) {
                     pageContext.write("\r\n\t\t\t\t");
                     pageContext.us().set(this.keys[17], pageContext.get(pageContext.us().getCollection(KeyConstants._P), KeyConstants._DETAIL));
                     pageContext.write("\r\n\t\t\t\t");
                     // Only the text before the first "<n>" marker is kept, which drops earlier
                     // quoted parts. For example, detail "hi<n>bob</n> : old" gives Find = 3 and
                     // Mid(1, 2) = "hi".
                     if (Operator.ct(pageContext.us().get(this.keys[17]), "<n>")) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[17], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[17])), (double)1, Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Find.call(pageContext, "<n>", Caster.toString(pageContext.us().get(this.keys[17])), (double)1)), ConstantsDouble._1))));
                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t\t");
                     // The kept text gets a header with the original sender's nic. With nic "ann",
                     // the example above becomes "<n>ann</n> : hi"; the markers are turned into
                     // HTML when the form shows the quote.
                     pageContext.us().set(this.keys[17], "<n>".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[10]))).concat("</n> : ").concat(Caster.toString(pageContext.us().get(this.keys[17]))));
                     pageContext.write("\r\n\t\t\t");
                  }

                  pageContext.write("\r\n\t\t");
               }

               pageContext.write("\r\n\t");
            }

            pageContext.write("\r\n");
         }

         pageContext.write("\r\n\r\n\r\n\r\n\r\n\r\n");
         // The send stage runs only when the form field FORUM2 was posted.
         if (ParameterExists.call(pageContext, "form.FORUM2")) {
            pageContext.write("\r\n\t");
            // The recipient is looked up only if the reply branch has not already set PM_USERTO.
            if (Operator.compare((Object)ParameterExists.call(pageContext, "PM_USERTO"), "NO") == 0) {
               pageContext.write("\r\n\t\t");
               // Without form.SERVER no lookup runs, PM_USERTO stays unset, and the form is shown
               // again with no message.
               if (ParameterExists.call(pageContext, "form.SERVER")) {
                  pageContext.write("\r\n\t\t\t");
                  // A non-numeric server value, or one containing a space, is forced to 0 before
                  // it goes unquoted into the lookup query below.
                  if (Operator.compare((Object)IsNumeric.call(pageContext, pageContext.formScope().get(this.keys[6])), "NO") == 0 || Operator.ct(pageContext.formScope().get(this.keys[6]), " ")) {
                     pageContext.formScope().set(this.keys[6], ConstantsDouble._0);
                  }

                  pageContext.write("\r\n\r\n\t\t\t");
                  // url.UID picks the recipient by user id. A UID that is not numeric, or contains
                  // a space, skips the lookup entirely, so nothing is sent and no message is set.
                  if (ParameterExists.call(pageContext, "url.UID")) {
                     pageContext.write("\r\n\t\t\t\t");
                     if (IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[21])) && Operator.nct(pageContext.urlScope().get(this.keys[21]), " ")) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.outputStart();

                        try {
                           lucee.runtime.tag.Query __cfquery_taglib_3 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:98");

                           try {
                              __cfquery_taglib_3.hasBody(true);
                              __cfquery_taglib_3.setDatasource(pageContext.us().get(this.keys[9]));
                              __cfquery_taglib_3.setName("p");
                              int __cfquery_taglib_3_doStartTag = __cfquery_taglib_3.doStartTag();
                              if (__cfquery_taglib_3_doStartTag != Tag.SKIP_BODY) {
                                 pageContext.initBody(__cfquery_taglib_3, __cfquery_taglib_3_doStartTag);

                                 try {
                                    while(true) {
                                       pageContext.write("select (select cluster from user_online where user_online.id=`user`.id) as cluster, pm_ban from `user` where id=");
                                       pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(this.keys[21])));
                                       if (__cfquery_taglib_3.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                          break;
                                       }
                                    }
                                 } catch (Throwable t) {
                                    __cfquery_taglib_3.doCatch(t);
                                 } finally {
                                    if (__cfquery_taglib_3_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                       pageContext.popBody();
                                    }

                                    __cfquery_taglib_3.doFinally();
                                 }
                              }

                              if (__cfquery_taglib_3.doEndTag() == Tag.SKIP_PAGE) {
                                 throw Abort.newInstance(Abort.SCOPE_PAGE);
                              }
                           } finally {
                              ((PageContextImpl)pageContext).reuse(__cfquery_taglib_3);
                           }
                        } finally {
                           pageContext.outputEnd();
                        }

                        pageContext.write("\r\n\t\t\t\t\t");
                        // No user with that id gives the langd859 message. Otherwise PM_USERTO is
                        // the url UID itself, with cluster and ban list taken from the row.
                        if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._P)), (double)0) == 0) {
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd859_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                           pageContext.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
                        } else {
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[11], pageContext.urlScope().get(this.keys[21]));
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[18], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[19]));
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[20], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[20]));
                           pageContext.write("\r\n\t\t\t\t\t");
                        }

                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t");
                  } else {
                     pageContext.write("\r\n\t\t\t\t");
                     pageContext.outputStart();

                     try {
                        lucee.runtime.tag.Query __cfquery_taglib_4 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:109");

                        try {
                           __cfquery_taglib_4.hasBody(true);
                           __cfquery_taglib_4.setDatasource(pageContext.us().get(this.keys[9]));
                           __cfquery_taglib_4.setName("p");
                           int __cfquery_taglib_4_doStartTag = __cfquery_taglib_4.doStartTag();
                           if (__cfquery_taglib_4_doStartTag != Tag.SKIP_BODY) {
                              pageContext.initBody(__cfquery_taglib_4, __cfquery_taglib_4_doStartTag);

                              try {
                                 while(true) {
                                    // The lookup is by nickname (quoted) and server number
                                    // (already forced numeric above). The row's id becomes the
                                    // recipient.
                                    pageContext.write("select (select cluster from user_online where user_online.id=`user`.id) as cluster,id,pm_ban from `user` where nic='");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[10])));
                                    pageContext.write("' and server=");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[6])));
                                    if (__cfquery_taglib_4.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                       break;
                                    }
                                 }
                              } catch (Throwable t) {
                                 __cfquery_taglib_4.doCatch(t);
                              } finally {
                                 if (__cfquery_taglib_4_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 __cfquery_taglib_4.doFinally();
                              }
                           }

                           if (__cfquery_taglib_4.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(__cfquery_taglib_4);
                        }
                     } finally {
                        pageContext.outputEnd();
                     }

                     pageContext.write("\r\n\t\t\t\t");
                     // Zero rows gives langd859 and a match on the sender's own id gives langd860.
                     // In both cases PM_USERTO stays unset and no send happens. Only a different
                     // user goes on to the send step.
                     if (Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._P)), (double)0) == 0) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd859_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                        pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                     } else if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._P), KeyConstants._ID), pageContext.sessionScope().get(this.keys[2])) == 0) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd860_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                        pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                     } else {
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[11], pageContext.get(pageContext.us().getCollection(KeyConstants._P), KeyConstants._ID));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[18], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[19]));
                        pageContext.write("\r\n\t\t\t\t\t");
                        pageContext.us().set(this.keys[20], pageContext.get(pageContext.us().getCollection(KeyConstants._P), this.keys[20]));
                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t");
                  }

                  pageContext.write("\r\n\t\t");
               }

               pageContext.write("\r\n\t");
            }

            pageContext.write("\r\n\t");
            // Runs for a reply with a loaded message, or for a recipient found by either lookup
            // above.
            if (ParameterExists.call(pageContext, "PM_USERTO")) {
               pageContext.write("\r\n\t\t");
               if (Boolean.TRUE) {
                  // form.NIC is trimmed only if it was posted. FORUM2 is always present here, so
                  // it is trimmed directly.
                  if (ParameterExists.call(pageContext, "form.NIC")) {
                     pageContext.formScope().set(this.keys[10], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[10]))));
                  }

                  pageContext.formScope().set(this.keys[22], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[22]))));
                  // A session ADMINFLAG of 0 keeps the first 2100 characters of the text in
                  // CHECKTEXT and sets MAXCHAR to 5000. Any other value allows 9100 and 9999. The
                  // form stage later replaces MAXCHAR, but the reply quoting below uses this
                  // value.
                  if (Operator.compare(pageContext.sessionScope().get(this.keys[23]), (double)0) == 0) {
                     pageContext.us().set(this.keys[24], Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[22])), (double)2100));
                     pageContext.us().set(this.keys[25], Caster.toDouble((double)5000));
                  } else {
                     pageContext.us().set(this.keys[24], Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[22])), (double)9100));
                     pageContext.us().set(this.keys[25], Caster.toDouble((double)9999));
                  }
               }

               pageContext.write("\r\n\t\t");
               // A text that is blank after trimming gives langd861. SHOWFORMFLAG stays 1, so the
               // form is redrawn with the error.
               if (Operator.compare((Object)Len.call(pageContext, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[22])))), (double)0) == 0) {
                  pageContext.write("\r\n\t\t\t");
                  pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langd861_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                  pageContext.write("\r\n\t\t\t\r\n\t\t");
               } else if (Operator.compare(ListFind.call(pageContext, Caster.toString(pageContext.us().get(this.keys[20])), Caster.toString(pageContext.sessionScope().get(this.keys[2])), ","), (double)0) == 0) {
                  pageContext.write("\r\n\t\t\t");
                  // The included page runs with this page's variables scope. The copy right after
                  // it therefore stores whatever CHECKTEXT holds once the include has finished, so
                  // the two lines must stay in this order.
                  pageContext.doInclude("s_forum_checktext.cfm", false);
                  pageContext.formScope().set(this.keys[22], pageContext.us().get(this.keys[24]));
                  pageContext.write("\r\n\t\t\t");
                  // The first 20 characters of the cleaned text are stored in the name column of
                  // the new row.
                  pageContext.us().set(this.keys[26], Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[22])), (double)20));
                  pageContext.write("\r\n\r\n\t\t\t");
                  if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "reply") == 0) {
                     pageContext.write("\r\n\t\t\t\t");
                     if (ParameterExists.call(pageContext, "PM_DETAIL")) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        // A quoted original longer than MAXCHAR is cut to MAXCHAR characters, and
                        // a marker is appended. For example, with MAXCHAR 5000 a 6000-character
                        // detail keeps 5000 characters.
                        if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[17])), pageContext.us().get(this.keys[25])) > 0) {
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           pageContext.us().set(this.keys[17], Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[17])), Caster.toDoubleValue(pageContext.us().get(this.keys[25]))).concat("<font color=black>>"));
                           pageContext.write("\r\n\t\t\t\t\t");
                        }

                        pageContext.write("\r\n\t\t\t\t\t");
                        // The quote is appended after the length cut to CHECKTEXT, so the stored
                        // detail can be longer than that limit. The <n> markers let the forward
                        // path and the display below find the quote.
                        pageContext.formScope().set(this.keys[22], Caster.toString(pageContext.formScope().get(this.keys[22])).concat("<n>".concat(Caster.toString(pageContext.us().get(this.keys[13]))).concat("</n> : ").concat(Caster.toString(pageContext.us().get(this.keys[17])))));
                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\r\n\t\t\t\t");
                     pageContext.outputStart();

                     try {
                        lucee.runtime.tag.Query __cfquery_taglib_5 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:155");

                        try {
                           __cfquery_taglib_5.hasBody(true);
                           __cfquery_taglib_5.setDatasource(pageContext.us().get(this.keys[9]));
                           int __cfquery_taglib_5_doStartTag = __cfquery_taglib_5.doStartTag();
                           if (__cfquery_taglib_5_doStartTag != Tag.SKIP_BODY) {
                              pageContext.initBody(__cfquery_taglib_5, __cfquery_taglib_5_doStartTag);

                              try {
                                 while(true) {
                                    // One query sends three statements: delete the replied message
                                    // (only rows addressed to the session user), insert the new
                                    // row, and record the task on the recipient's user_online row.
                                    pageContext.write("delete from user_pm where id=");
                                    // only a plain number may go into the statement unquoted
                                    Object pmId = pageContext.urlScope().get(KeyConstants._ID);
                                    pageContext.writePSQ(IsNumeric.call(pageContext, pmId) && Operator.nct(pmId, " ") ? Caster.toString(pmId) : "0");
                                    pageContext.write(" and userto=");
                                    param(pageContext, pageContext.sessionScope().get(this.keys[2]));
                                    pageContext.write(";\r\n                insert into user_pm (userfrom, userto, datetime, name, detail) values (");
                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[2])));
                                    pageContext.write(", ");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[11])));
                                    pageContext.write(", ");
                                    // The insert's datetime is the current time written as an ODBC
                                    // timestamp literal.
                                    pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))));
                                    pageContext.write(", '");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[26])));
                                    pageContext.write("', '");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[22])));
                                    // ",6" is appended to tasklog, and task2 gets the current date
                                    // and time as text. The update uses where id = PM_USERTO, so
                                    // it touches the recipient's user_online row.
                                    pageContext.write("');\r\n\t\t\t\t\t\t\t\t\tupdate user_online set tasklog=CONCAT(tasklog,',6'), task2='");
                                    pageContext.writePSQ(DateFormat.call(pageContext, Now.call(pageContext), "yyyy-mm-dd"));
                                    pageContext.write(" ");
                                    pageContext.writePSQ(TimeFormat.call(pageContext, Now.call(pageContext), "HH:MM"));
                                    pageContext.write("' where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[11])));
                                    if (__cfquery_taglib_5.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                       break;
                                    }
                                 }
                              } catch (Throwable t) {
                                 __cfquery_taglib_5.doCatch(t);
                              } finally {
                                 if (__cfquery_taglib_5_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 __cfquery_taglib_5.doFinally();
                              }
                           }

                           if (__cfquery_taglib_5.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(__cfquery_taglib_5);
                        }
                     } finally {
                        pageContext.outputEnd();
                     }

                     pageContext.write("\r\n\t\t\t");
                  } else {
                     pageContext.write("\r\n\t\t\t\t");
                     if (ParameterExists.call(pageContext, "PM_DETAIL")) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        // Forward adds the langc1794 text in italics before the quoted detail. An
                        // empty TYPE appends a detail as it is. The detail can only exist here if
                        // it was set before this page ran, since only the reply and forward
                        // branches set it.
                        if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[17])), (double)0) > 0) {
                           pageContext.write("\r\n\t\t\t\t\t\t");
                           if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "forward") == 0) {
                              pageContext.write("\r\n\t\t\t\t\t\t\t");
                              pageContext.formScope().set(this.keys[22], Caster.toString(pageContext.formScope().get(this.keys[22])).concat("<br><br><i>".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1794_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}))).concat("</i>")).concat(Caster.toString(pageContext.us().get(this.keys[17]))));
                              pageContext.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                           } else {
                              pageContext.write("\r\n\t\t\t\t\t\t\t");
                              pageContext.formScope().set(this.keys[22], Caster.toString(pageContext.formScope().get(this.keys[22])).concat(Caster.toString(pageContext.us().get(this.keys[17]))));
                              pageContext.write("\r\n\t\t\t\t\t\t");
                           }

                           pageContext.write("\r\n\t\t\t\t\t");
                        }

                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t\t");
                     pageContext.outputStart();

                     try {
                        lucee.runtime.tag.Query __cfquery_taglib_6 = (lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_p.cfm:169");

                        try {
                           __cfquery_taglib_6.hasBody(true);
                           __cfquery_taglib_6.setDatasource(pageContext.us().get(this.keys[9]));
                           int __cfquery_taglib_6_doStartTag = __cfquery_taglib_6.doStartTag();
                           if (__cfquery_taglib_6_doStartTag != Tag.SKIP_BODY) {
                              pageContext.initBody(__cfquery_taglib_6, __cfquery_taglib_6_doStartTag);

                              try {
                                 while(true) {
                                    // The same insert and user_online update as in the reply
                                    // branch, without the leading delete.
                                    pageContext.write("insert into user_pm (userfrom, userto, datetime, name, detail) values (");
                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[2])));
                                    pageContext.write(", ");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[11])));
                                    pageContext.write(", ");
                                    pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))));
                                    pageContext.write(", '");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[26])));
                                    pageContext.write("', '");
                                    pageContext.writePSQ(Caster.toString(pageContext.formScope().get(this.keys[22])));
                                    pageContext.write("');\r\n\t\t\t\tupdate user_online set tasklog=CONCAT(tasklog,',6'), task2='");
                                    pageContext.writePSQ(DateFormat.call(pageContext, Now.call(pageContext), "yyyy-mm-dd"));
                                    pageContext.write(" ");
                                    pageContext.writePSQ(TimeFormat.call(pageContext, Now.call(pageContext), "HH:MM"));
                                    pageContext.write("' where id=");
                                    pageContext.writePSQ(Caster.toString(pageContext.us().get(this.keys[11])));
                                    if (__cfquery_taglib_6.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                       break;
                                    }
                                 }
                              } catch (Throwable t) {
                                 __cfquery_taglib_6.doCatch(t);
                              } finally {
                                 if (__cfquery_taglib_6_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 __cfquery_taglib_6.doFinally();
                              }
                           }

                           if (__cfquery_taglib_6.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(__cfquery_taglib_6);
                        }
                     } finally {
                        pageContext.outputEnd();
                     }

                     pageContext.write("\r\n\t\t\t");
                  }

                  pageContext.write("\r\n\t\t\t");
                  // Without a cluster value for the recipient, no notification of any kind is
                  // sent.
                  if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[18])), (double)0) > 0) {
                     pageContext.write("\r\n\t\t\t\t");
                     // recipient on another cluster: notify that node over http, otherwise flag it locally
                     if (Operator.compare(pageContext.us().get(this.keys[18]), pageContext.applicationScope().get(this.keys[27])) != 0) {
                        pageContext.write("\r\n\t\t\t\t\t");
                        lucee.runtime.tag.Http __cfhttp_taglib_1 = (lucee.runtime.tag.Http)((PageContextImpl)pageContext).use("lucee.runtime.tag.Http", "cfhttp", 0, "/var/www/html/ucc/f_pm_p.cfm:174");

                        try {
                           __cfhttp_taglib_1.hasBody(true);
                           __cfhttp_taglib_1.setUrl("http://".concat(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.ea_cluster".concat(Caster.toString(pageContext.us().get(this.keys[18]))).concat("_url")}))).concat("o_cluster.cfm?").concat(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(this.keys[28]))).concat("uid=").concat(Caster.toString(pageContext.us().get(this.keys[11]))));
                           __cfhttp_taglib_1.setMethod("get");
                           __cfhttp_taglib_1.setResolveurl(true);
                           int __cfhttp_taglib_1_doStartTag = __cfhttp_taglib_1.doStartTag();
                           if (__cfhttp_taglib_1_doStartTag != Tag.SKIP_BODY) {
                              pageContext.initBody(__cfhttp_taglib_1, __cfhttp_taglib_1_doStartTag);

                              try {
                                 // The http tag has no body content here, so this loop only gives
                                 // the tag the chance to repeat until it is done.
                                 while(__cfhttp_taglib_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN) {
                                 }
                              } finally {
                                 if (__cfhttp_taglib_1_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }
                              }
                           }

                           if (__cfhttp_taglib_1.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(__cfhttp_taglib_1);
                        }

                        pageContext.write("\r\n\t\t\t\t");
                     } else {
                        pageContext.write("\r\n\t\t\t\t\t");
                        lucee.runtime.tag.Lock __cflock_taglib_2 = (lucee.runtime.tag.Lock)((PageContextImpl)pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_pm_p.cfm:176");

                        try {
                           // The exclusive lock name joins APPLICATIONNAME, the text "_cluster_"
                           // and the recipient id, so writers for the same recipient take turns,
                           // waiting up to 5 seconds.
                           __cflock_taglib_2.setName(Caster.toString(pageContext.applicationScope().get(this.keys[29])).concat("_cluster_").concat(Caster.toString(pageContext.us().get(this.keys[11]))));
                           __cflock_taglib_2.setType("Exclusive");
                           __cflock_taglib_2.setTimeout("5");
                           __cflock_taglib_2.setId("17007");
                           int __cflock_taglib_2_doStartTag = __cflock_taglib_2.doStartTag();
                           if (__cflock_taglib_2_doStartTag != Tag.SKIP_BODY) {
                              pageContext.initBody(__cflock_taglib_2, __cflock_taglib_2_doStartTag);

                              try {
                                 while(true) {
                                    pageContext.write("\r\n\t\t\t\t\t\t");
                                    // setVariable resolves the dynamic path, so recipient 42 gets
                                    // application.cluster_42 = 1.
                                    pageContext.setVariable("application.cluster_".concat(Caster.toString(pageContext.us().get(this.keys[11]))), ConstantsDouble._1);
                                    pageContext.write("\r\n\t\t\t\t\t");
                                    if (__cflock_taglib_2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                                       break;
                                    }
                                 }
                              } catch (Throwable t) {
                                 __cflock_taglib_2.doCatch(t);
                              } finally {
                                 if (__cflock_taglib_2_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                 }

                                 __cflock_taglib_2.doFinally();
                              }
                           }

                           if (__cflock_taglib_2.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pageContext).reuse(__cflock_taglib_2);
                        }

                        pageContext.write("\r\n\t\t\t\t");
                     }

                     pageContext.write("\r\n\t\t\t");
                  }

                  pageContext.write("\r\n\t\t\t");
                  // After a send the form is not drawn. The langc1795 text goes into ERRORMSG,
                  // where the included f_pm.cfm, which shares the variables scope, can read it.
                  // This page's own message box is inside the form stage, so it does not show it.
                  pageContext.us().set(this.keys[8], ConstantsDouble._0);
                  pageContext.write("\r\n\t\t\t");
                  pageContext.us().set(this.keys[0], Evaluate.call(pageContext, new Object[]{"application.langc1795_".concat(Caster.toString(pageContext.us().get(this.keys[4])))}));
                  pageContext.write("\r\n\t\t\t\r\n\t\t\t");
                  pageContext.doInclude("f_pm.cfm", false);
                  pageContext.write("\r\n\t\t");
               }

               pageContext.write("\r\n\t");
            }

            pageContext.write("\r\n");
         }

         pageContext.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
         // The form stage runs when nothing was sent: no posted text, a failed lookup, an empty
         // text or a ban-list match.
         if (Operator.compare(pageContext.us().get(this.keys[8]), (double)1) == 0) {
            pageContext.write("\r\n\t");
            if (Boolean.TRUE) {
               // A missing session ADMINFLAG is created as 0, so the comparison below always has a
               // value. The limit then becomes 9000 characters when the flag is greater than 0,
               // and 2000 otherwise, replacing the send-stage MAXCHAR.
               if (Operator.compare((Object)ParameterExists.call(pageContext, "session.ADMINFLAG"), "NO") == 0) {
                  pageContext.sessionScope().set(this.keys[23], ConstantsDouble._0);
               }

               if (Operator.compare(pageContext.sessionScope().get(this.keys[23]), (double)0) > 0) {
                  pageContext.us().set(this.keys[25], Caster.toDouble((double)9000));
               } else {
                  pageContext.us().set(this.keys[25], Caster.toDouble((double)2000));
               }

               // MAXNIC, MAXCOLS and MAXROWS set the nickname input size and the textarea's
               // columns and rows.
               pageContext.us().set(this.keys[30], ConstantsDouble._15);
               pageContext.us().set(this.keys[31], ConstantsDouble._80);
               pageContext.us().set(this.keys[32], ConstantsDouble._8);
            }

            pageContext.write("\r\n\t");
            pageContext.outputStart();

            try {
               pageContext.write("<font class=ft>");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1796_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
               // url.BOX values 0, 1 and 9 each add their own label after " - ". Any other value,
               // such as 5, writes only the dash.
               if (ParameterExists.call(pageContext, "url.BOX")) {
                  pageContext.write(" - ");
                  if (Operator.compare(pageContext.urlScope().get(this.keys[33]), (double)0) == 0) {
                     pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1797_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  } else if (Operator.compare(pageContext.urlScope().get(this.keys[33]), (double)1) == 0) {
                     pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1798_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  } else if (Operator.compare(pageContext.urlScope().get(this.keys[33]), (double)9) == 0) {
                     pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1799_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  }
               }

               pageContext.write("</b><br><br>");
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\r\n\t");
            // Messages set by the send stage (langd859, langd860, langd861) show here above the
            // form.
            if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[0])), (double)0) > 0) {
               pageContext.outputStart();

               try {
                  pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                  pageContext.write(Caster.toString(pageContext.us().get(this.keys[0])));
                  pageContext.write("</td></tr></table></td></tr></table><br><br>");
               } finally {
                  pageContext.outputEnd();
               }
            }

            pageContext.write("\r\n\r\n\t");
            pageContext.outputStart();

            try {
               // textCounter cuts the field to maxlimit characters, or else writes the remaining
               // count into cntfield. The form posts back to the FRF address, carrying the url
               // values HTML-encoded.
               pageContext.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n</script>\r\n<table width=1><tr><td align=center>\r\n<table class=tranbox cellpadding=10 width=100%><tr class=tranbox2>\r\n<form action=\"");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[34])));
               pageContext.write("?");
               pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(this.keys[28]))));
               pageContext.write("&f=");
               pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
               if (ParameterExists.call(pageContext, "url.BOX")) {
                  pageContext.write("&box=");
                  pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(this.keys[33]))));
               }

               if (ParameterExists.call(pageContext, "url.ID")) {
                  pageContext.write("&id=");
                  pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(KeyConstants._ID))));
               }

               pageContext.write("&type=");
               // TYPE goes out unencoded. After the normalization above it can only hold a value
               // that matched "reply" or "forward", or an empty string.
               pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._TYPE)));
               pageContext.write("\" method=post name=stepform><td>\r\n");
               // A loaded reply (PM_NIC exists) shows the recipient's nic and server name as fixed
               // text. Otherwise the form offers a nic input, focused on load, and a server list.
               if (ParameterExists.call(pageContext, "PM_NIC")) {
                  pageContext.write("\r\n<table cellspacing=0 cellpadding=0><tr><td> &nbsp; <font class=co>");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1800_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("&nbsp;</td><td><font color=silver>&nbsp;");
                  pageContext.write(Caster.toString(pageContext.us().get(this.keys[13])));
                  pageContext.write("&nbsp;</td><td width=30></td><td><font color=silver>&nbsp;");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.v_en_server".concat(Caster.toString(pageContext.us().get(this.keys[14])))})));
                  pageContext.write(" <font class=fsg>");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1801_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("&nbsp;</td></tr></table>\r\n");
               } else {
                  pageContext.write("\r\n<body onload=\"document.stepform.nic.focus();\"></body>\r\n<table cellspacing=0 cellpadding=0><tr><td> &nbsp; <font class=co>");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1800_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("&nbsp;</td><td><input type=text size=");
                  pageContext.write(Caster.toString(pageContext.us().get(this.keys[30])));
                  pageContext.write(" name=nic value=\"");
                  // The nic input is prefilled from url.NIC first, then from the posted form.NIC,
                  // HTML-encoded in both cases.
                  if (ParameterExists.call(pageContext, "url.NIC")) {
                     pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(this.keys[10]))));
                  } else if (ParameterExists.call(pageContext, "form.NIC")) {
                     pageContext.write(encodeForHtml(Caster.toString(pageContext.formScope().get(this.keys[10]))));
                  }

                  pageContext.write("\" class=pic></td><td width=30></td><td>&nbsp;");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1802_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("&nbsp;</td><td>\r\n");
                  if (ParameterExists.call(pageContext, "form.SERVER")) {
                     // A posted server is copied into url.SE, so the list below keeps that server
                     // selected when the form is redrawn.
                     pageContext.urlScope().set(this.keys[35], pageContext.formScope().get(this.keys[6]));
                  }

                  pageContext.write("\r\n\r\n");
                  // a non-numeric url.se holds a server name; replace it with that server's index
                  if (ParameterExists.call(pageContext, "url.SE") && Operator.compare((Object)IsNumeric.call(pageContext, pageContext.urlScope().get(this.keys[35])), "NO") == 0) {
                     pageContext.write("\r\n");
                     // STEP is fixed at 1, so ASCENDING is true, the STEP guard always passes, and
                     // i runs from 0 to SERVER_MAX inclusive. For example, SERVER_MAX 3 gives four
                     // passes.
                     STEP = 1.0D;
                     ASCENDING = STEP > 0.0D;
                     double START = 0.0D;
                     double END = Caster.toDoubleValue(pageContext.applicationScope().get(this.keys[36]));
                     if (STEP != 0.0D) {
                        // The loop counter is also written into the page variable i on each pass
                        // through the reference, because the body reads i back through us(). The
                        // Java double and the page variable must stay in step.
                        VariableReference __ref = VariableInterpreter.getVariableReference(pageContext, "i");

                        double i;
                        for(__ref.set(i = START); ASCENDING ? !(i > END) : i >= END; __ref.set(i += STEP)) {
                           pageContext.write("\r\n");
                           // If several server names match, the last index wins. If none match,
                           // url.SE stays non-numeric and no option gets selected.
                           if (Operator.compare(pageContext.urlScope().get(this.keys[35]), Evaluate.call(pageContext, new Object[]{"application.v_en_server".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))})) == 0) {
                              pageContext.urlScope().set(this.keys[35], pageContext.us().get(KeyConstants._I));
                           }

                           pageContext.write("\r\n");
                        }
                     }

                     pageContext.write("\r\n");
                  }

                  pageContext.write("\r\n\r\n<select name=server class=pic>\r\n");
                  STEP = 1.0D;
                  ASCENDING = STEP > 0.0D;
                  double START = 0.0D;
                  double END = Caster.toDoubleValue(pageContext.applicationScope().get(this.keys[36]));
                  if (STEP != 0.0D) {
                     VariableReference __ref = VariableInterpreter.getVariableReference(pageContext, "i");

                     double i;
                     // Each option's value is the index i and its label is
                     // application.v_en_server<i>. An option is marked selected only when url.SE
                     // exists and equals i.
                     for(__ref.set(i = START); ASCENDING ? !(i > END) : i >= END; __ref.set(i += STEP)) {
                        pageContext.write("\r\n<option value=\"");
                        pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
                        pageContext.write("\" ");
                        if (ParameterExists.call(pageContext, "url.SE") && Operator.compare(pageContext.urlScope().get(this.keys[35]), pageContext.us().get(KeyConstants._I)) == 0) {
                           pageContext.write("selected");
                        }

                        pageContext.write(">");
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.v_en_server".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))})));
                        pageContext.write("</option>\r\n");
                     }
                  }

                  pageContext.write("\r\n</select></td>\r\n</tr></table>\r\n");
               }

               pageContext.write("\r\n\r\n<br> &nbsp; <font class=co>");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1803_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
               pageContext.write("</font><br><img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[37])));
               pageContext.write("sp_.gif height=2><div align=center><textarea name=forum2 cols=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[31])));
               pageContext.write(" rows=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[32])));
               pageContext.write(" onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[25])));
               pageContext.write(")\" onKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[25])));
               pageContext.write(")\" class=pic>");
               // url.FORUM2 prefills the text first. A posted text is written back only when a
               // message is set, so a failed send keeps what the user typed.
               if (ParameterExists.call(pageContext, "url.FORUM2")) {
                  pageContext.write(encodeForHtml(Caster.toString(pageContext.urlScope().get(this.keys[22]))));
               } else if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[0])), (double)0) > 0 && ParameterExists.call(pageContext, "form.FORUM2")) {
                  pageContext.write(encodeForHtml(Caster.toString(pageContext.formScope().get(this.keys[22]))));
               }

               // The counter starts at MAXCHAR and is updated by textCounter on each key press.
               pageContext.write("</textarea></div> &nbsp; <font class=fsg>Characters left</font> : <input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[25])));
               pageContext.write("\" style=\"background:black;border:1px;color:gray;font-size:9px;\">\r\n");
               // A popup request gets a button that closes the window. Otherwise the button goes
               // back in the browser history.
               if (ParameterExists.call(pageContext, "url.POPUP")) {
                  pageContext.write("<input type=button value=\"   ");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1804_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("   \"  onclick=\"window.close();\" class=pic>");
               } else {
                  pageContext.write("<input type=button value=\"   ");
                  pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1805_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                  pageContext.write("   \"  onclick=\"history.go(-1);\" class=pic>");
               }

               pageContext.write(" &nbsp; &nbsp; <input type=submit value=\"     ");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1806_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
               pageContext.write("     \">\r\n\r\n</td></form></tr></table>\r\n<img src=");
               pageContext.write(Caster.toString(pageContext.us().get(this.keys[37])));
               pageContext.write("sp_.gif height=5><br>\r\n<div align=center><font class=fsg>");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langd862_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
               pageContext.write(" <a href=javascript:ch('i.cfm?popup=help&type=rule');><font class=cg><u>");
               pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1807_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
               pageContext.write("</u></font></a></font></div><br>\r\n\t");
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n\t");
            // The quoted original is shown under the form. Line breaks become <br>, each "<n>"
            // becomes spacer and divider images followed by an opening font tag, and "</n>" closes
            // it. For example, "hi<n>bob</n> : x" ends as hi, the divider, then bob in the co
            // class followed by " : x".
            if (ParameterExists.call(pageContext, "PM_DETAIL")) {
               pageContext.write("\r\n\t\t");
               if (Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[17])), (double)0) > 0) {
                  pageContext.write("\r\n\t\t\t");
                  if (Operator.ct(pageContext.us().get(this.keys[17]), "\r\n")) {
                     pageContext.us().set(this.keys[17], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[17])), "\r\n", "<br>", "ALL"));
                  }

                  pageContext.write("\r\n\t\t\t");
                  if (Operator.ct(pageContext.us().get(this.keys[17]), "<n>")) {
                     pageContext.us().set(this.keys[17], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[17])), "<n>", "<br><img src=".concat(Caster.toString(pageContext.us().get(this.keys[37]))).concat("sp_.gif height=2><br><img src=").concat(Caster.toString(pageContext.us().get(this.keys[37]))).concat("l_gray2.gif><br><img src=").concat(Caster.toString(pageContext.us().get(this.keys[37]))).concat("sp_.gif height=2><br><font class=co>"), "ALL"));
                  }

                  pageContext.write("\r\n\t\t\t");
                  if (Operator.ct(pageContext.us().get(this.keys[17]), "</n>")) {
                     pageContext.us().set(this.keys[17], Replace.call(pageContext, Caster.toString(pageContext.us().get(this.keys[17])), "</n>", "</font>", "ALL"));
                  }

                  pageContext.write("\r\n\t\t\t");
                  pageContext.outputStart();

                  try {
                     pageContext.write("\r\n<div align=left> &nbsp; <font class=black><font class=co> &nbsp; ");
                     // The heading is langc1808 for reply and langc1809 for forward. An empty TYPE
                     // gets no heading text.
                     if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "reply") == 0) {
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1808_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                     } else if (Operator.compare(pageContext.us().get(KeyConstants._TYPE), "forward") == 0) {
                        pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1809_".concat(Caster.toString(pageContext.us().get(this.keys[4])))})));
                     }

                     pageContext.write(" &nbsp; </font></font></div>\r\n<table width=100% cellpadding=10 class=tranbox><tr class=tranbox2><td class=fs>\r\n");
                     // For a loaded reply, the sender's nic is written before the quoted text.
                     if (ParameterExists.call(pageContext, "PM_NIC")) {
                        pageContext.write("<font class=co>");
                        pageContext.write(Caster.toString(pageContext.us().get(this.keys[13])));
                        pageContext.write("</font> : ");
                     }

                     pageContext.write(Caster.toString(pageContext.us().get(this.keys[17])));
                     pageContext.write("\r\n</td></tr></table>\r\n\t\t\t");
                  } finally {
                     pageContext.outputEnd();
                  }

                  pageContext.write("\r\n\t\t");
               }

               pageContext.write("\r\n\t");
            }

            pageContext.write("\r\n\t");
            pageContext.outputStart();

            try {
               // Closes the outer table opened at the start of the form markup.
               pageContext.write("</td></tr></table>");
            } finally {
               pageContext.outputEnd();
            }

            pageContext.write("\r\n");
         }

         pageContext.write("\r\n");
      }

      pageContext.write("\r\n");
      pageContext.outputStart();

      try {
         // Written after both the message-box and the processing branch, unless an abort or
         // exception ended the page earlier.
         pageContext.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Private_Message target=_blank><img src=");
         pageContext.write(Caster.toString(pageContext.us().get(this.keys[37])));
         pageContext.write("b_arrowright.gif> Send Private Message</a></td></tr></table><br>");
      } finally {
         pageContext.outputEnd();
      }

      pageContext.write("\r\n");
      return null;
   }

   /**
    * Borrows a cfqueryparam tag and gives it the value, which registers it as a bound parameter of
    * the query whose body is open. It must be called only while a query tag body is running. No
    * SQL type is set, so the tag's default type applies.
    */
   private static void param(PageContext pc, Object value) throws Throwable {
      lucee.runtime.tag.QueryParam param = (lucee.runtime.tag.QueryParam)((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/f_pm_p.cfm:1");
      try {
         param.setValue(value);
         param.doStartTag();
         if (param.doEndTag() == Tag.SKIP_PAGE) {
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(param);
      }
   }

   /**
    * Replaces &, <, >, double quote and single quote with entities, and copies every other
    * character unchanged. For example, a<"b' becomes a&lt;&quot;b&#39;, and an empty string gives
    * an empty string. s must not be null, since s.length() is read first.
    */
   private static String encodeForHtml(String s) {
      StringBuilder sb = new StringBuilder(s.length());
      for (char c : s.toCharArray()) {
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
    * The page declares no functions (udfs is empty), so there is nothing to dispatch and null is
    * returned.
    */
   public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   /**
    * Hands back the default it was given unchanged, because no function here defines default
    * arguments.
    */
   public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * KeyImpl.intern returns shared key objects for these names. The position in this list is the
    * index used in call(); for example, keys[0] is ERRORMSG and keys[22] is FORUM2.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("ERRORMSG"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("USERID"), KeyImpl.intern("MUTEFLAG"), KeyImpl.intern("XW"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("SERVER"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("SHOWFORMFLAG"), KeyImpl.intern("DS"), KeyImpl.intern("NIC"), KeyImpl.intern("PM_USERTO"), KeyImpl.intern("USERFROM"), KeyImpl.intern("PM_NIC"), KeyImpl.intern("PM_SERVER"), KeyImpl.intern("PM_DATETIME"), KeyImpl.intern("DATETIME"), KeyImpl.intern("PM_DETAIL"), KeyImpl.intern("PM_CLUSTER"), KeyImpl.intern("CLUSTER"), KeyImpl.intern("PM_BAN"), KeyImpl.intern("UID"), KeyImpl.intern("FORUM2"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKTEXT"), KeyImpl.intern("MAXCHAR"), KeyImpl.intern("TSHORT"), KeyImpl.intern("EA_CLUSTER"), KeyImpl.intern("RANURL"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("MAXNIC"), KeyImpl.intern("MAXCOLS"), KeyImpl.intern("MAXROWS"), KeyImpl.intern("BOX"), KeyImpl.intern("FRF"), KeyImpl.intern("SE"), KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("IDIR")};
   }
}
