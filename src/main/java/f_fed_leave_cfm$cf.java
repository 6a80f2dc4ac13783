/*
 * Renders the leave-federation screen and, once the player confirms, removes the player from their
 * federation in the database. The entry point call first refuses requests where IHASRUNFLAG is not
 * defined. It then writes a breadcrumb script and a title, and branches on session FED: an empty
 * value shows how to create or find a federation, while a non-empty value runs the leave checks
 * and, with url.OK present, the leave itself. A leader either hands the federation to the
 * strongest remaining member or disbands it when nobody remains; a plain member logs a resignation
 * event for each remaining member and gives up any leader2 or leader3 slot. Both paths end by
 * emptying session FED, so the confirmation prompt at the end shows only to players who are still
 * members. Steps pass state through the variables scope (ERRORMSG, UWOVERMINDFEDFLAG, TEMP_FEDNAME
 * and the named query results), addressed by index into the interned keys array.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class for one CFML template: the runtime builds it with its PageSource and invokes call to
 * render it; it declares no UDFs and no threads of its own.
 */
public final class f_fed_leave_cfm$cf extends PageImpl {
   /**
    * Set to an empty array in the constructor; getImportDefintions hands back a fresh empty array
    * rather than this field.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned scope keys filled by initKeys. call reaches every variable only by index into this
    * array, so the order in initKeys is part of the contract: keys[5] is FED and keys[16] is
    * USERID, for example.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys runs first so the keys array exists before any request reaches call. The udfs array
    * is empty because the page defines no functions, which udfCall and udfDefaultValue depend on.
    */
   public f_fed_leave_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * Fixed metadata about the page source, returned as constants that never change while the class
    * is loaded.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1588126065214L;
   }

   public final long getSourceLength() {
      return 9766L;
   }

   public final long getCompileTime() {
      return 1588126094667L;
   }

   public final int getHash() {
      return -79248327;
   }

   /**
    * Writes the whole page into the PageContext output and returns null. Every database change
    * happens inside cfquery tags whose SQL text is built by writes into the tag body, so the order
    * of the write calls is the order of the SQL.
    */
   public final Object call(PageContext pc) throws Throwable {
      // the page may only be included, never requested directly
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         // ParameterExists yields a boolean, and comparing it with the string NO matches false, so
         // this block runs only when IHASRUNFLAG is undefined.
         pc.outputStart();
         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // The abort tag is borrowed from the tag pool and handed back by reuse in finally. If its
         // doEndTag reports SKIP_PAGE, a page-scope Abort exception stops the rest of the page
         // from rendering.
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_fed_leave.cfm:1");
         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      }

      pc.write("\r\n\r\n");
      pc.outputStart();
      try {
         pc.write("\r\n");
         // The breadcrumb script is written only when FRB1 is not an empty string. It sets the
         // innerHTML of navbar2 in the top window, and the single-quoted JavaScript string opened
         // here stays open through the nested link checks below.
         if (Operator.compare(pc.us().get(this.keys[0]), "") != 0) {
            pc.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
            // Each link is FRF, a question mark and the percent-encoded url.RANURL, followed
            // directly by f= and the page name. A space and the raw FRB1 value then follow inside
            // the anchor tag.
            pc.write(Caster.toString(pc.us().get(this.keys[1])));
            pc.write("?");
            pc.write(queryString(pc.urlScope().get(this.keys[2])));
            pc.write("f=fed_detail ");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write(">");
            // Evaluate builds the variable name from a fixed prefix plus the XW value, so with XW
            // equal to 1 this reads application.langc1502_1. A name that is not defined makes
            // Evaluate throw.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1502_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[1])));
            pc.write("?");
            pc.write(queryString(pc.urlScope().get(this.keys[2])));
            pc.write("f=fed_list ");
            pc.write(Caster.toString(pc.us().get(this.keys[0])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1503_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("</u></a>");
            // The create link needs session MENULVL of at least 10. A value of 9 hides it and
            // everything nested below; a value of 10 shows it.
            if (Operator.compare(pc.sessionScope().get(this.keys[4]), 10.0D) >= 0) {
               pc.write(" &nbsp;.&nbsp; <a href=");
               pc.write(Caster.toString(pc.us().get(this.keys[1])));
               pc.write("?");
               pc.write(queryString(pc.urlScope().get(this.keys[2])));
               pc.write("f=fed_new ");
               pc.write(Caster.toString(pc.us().get(this.keys[0])));
               pc.write(">");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1504_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
               pc.write("</u></a>");
               // The forum and leave links appear only while session FED is non-empty. Of the two,
               // the leave link is the one that opens an extra u element before its text.
               if (Operator.compare(pc.sessionScope().get(this.keys[5]), "") != 0) {
                  pc.write(" &nbsp;.&nbsp; <a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[1])));
                  pc.write("?");
                  pc.write(queryString(pc.urlScope().get(this.keys[2])));
                  pc.write("f=fed_forum ");
                  pc.write(Caster.toString(pc.us().get(this.keys[0])));
                  pc.write(">");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1505_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
                  pc.write("</u></a> &nbsp;.&nbsp; <a href=");
                  pc.write(Caster.toString(pc.us().get(this.keys[1])));
                  pc.write("?");
                  pc.write(queryString(pc.urlScope().get(this.keys[2])));
                  pc.write("f=fed_leave ");
                  pc.write(Caster.toString(pc.us().get(this.keys[0])));
                  pc.write("><u>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1506_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
                  pc.write("</u></a>");
               }
            }

            // Closes the quoted innerHTML string and the script. It has to come after every
            // optional link, or the JavaScript string would be left open.
            pc.write("';</script>");
         }

         // The heading text is written for every caller that passed the IHASRUNFLAG check, whether
         // or not the breadcrumb was written.
         pc.write("\r\n\r\n\r\n<br><font class=ft>");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc499_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
         pc.write("</font><br><br>\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // An empty session FED means the player belongs to no federation. Only an explanation and
      // links to fed_new and fed_list are shown, and none of the leave logic runs.
      if (Operator.compare(pc.sessionScope().get(this.keys[5]), "") == 0) {
         pc.write("\r\n\t");
         pc.outputStart();
         try {
            pc.write("\r\n<table class=tranbox width=40% cellpadding=5><tr class=tranbox2><td>\r\n<font class=cy>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd180_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("</font><br><img src=");
            // IDIR is joined directly before the image file name, with no separator added here.
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("sp_.gif height=5><br>\r\n<font class=fs>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd181_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("\r\n</td></tr></table><br><br>\r\n<table class=tranbox cellpadding=5><tr class=tranbox2><td>\r\n<a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[1])));
            pc.write("?");
            pc.write(queryString(pc.urlScope().get(this.keys[2])));
            pc.write("f=fed_new><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("b_ar.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc500_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("</a><br>\r\n<a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[1])));
            pc.write("?");
            pc.write(queryString(pc.urlScope().get(this.keys[2])));
            pc.write("f=fed_list><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("b_ar.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc501_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
            pc.write("</a>\r\n</td></tr></table>\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\r\n\t");
         // ERRORMSG holds the single message shown in the result box further down.
         // UWOVERMINDFEDFLAG starts at 0, so only the check under the lock below can raise it to
         // 1.
         pc.us().set(this.keys[7], "");
         pc.write("\r\n\r\n\t");
         pc.us().set(this.keys[8], ConstantsDouble._0);
         pc.write("\r\n\t");
         // an overmind flag on this federation blocks leaving
         Lock lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_fed_leave.cfm:27");
         try {
            // The lock name joins APPLICATIONNAME, the literal _uw and session SERVER, so requests
            // for different servers lock different names. ReadOnly lets many requests hold the
            // lock at once, and the timeout is 5 seconds.
            lock.setName(Caster.toString(pc.applicationScope().get(this.keys[9])).concat("_uw").concat(Caster.toString(pc.sessionScope().get(this.keys[10]))));
            lock.setType("ReadOnly");
            lock.setTimeout("5");
            lock.setId("29225");
            // Standard body-tag sequence used for every tag on this page. doStartTag decides
            // whether the body runs, and initBody sets up body content. The do-while repeats while
            // doAfterBody asks for EVAL_BODY_AGAIN, and exceptions go to doCatch. popBody runs
            // unless the body was included directly, and doFinally runs in finally.
            int doStartTag = lock.doStartTag();
            if (doStartTag != Tag.SKIP_BODY) {
               pc.initBody(lock, doStartTag);
               try {
                  do {
                     pc.write("\r\n\t\t");
                     // UWFLAG reads application.uwflag followed by SERVER; with SERVER 3 the name
                     // is application.uwflag3.
                     pc.us().set(this.keys[11], Evaluate.call(pc, new Object[]{"application.uwflag".concat(Caster.toString(pc.sessionScope().get(this.keys[10])))}));
                     pc.write("\r\n\t\t");
                     if (IsDefined.call(pc, "application.uw".concat(Caster.toString(pc.sessionScope().get(this.keys[10]))).concat("_fedid"))) {
                        pc.write("\r\n\t\t\t");
                        // The flag becomes 1 only when UWFLAG equals 1 and the federation id
                        // stored under application.uw<SERVER>_fedid matches session FED. Players
                        // in any other federation on that server are not affected.
                        if (Operator.compare(pc.us().get(this.keys[11]), 1.0D) == 0 && Operator.compare(Evaluate.call(pc, new Object[]{"application.uw".concat(Caster.toString(pc.sessionScope().get(this.keys[10]))).concat("_fedid")}), pc.sessionScope().get(this.keys[5])) == 0) {
                           pc.write("\r\n\t\t\t\t");
                           pc.us().set(this.keys[8], ConstantsDouble._1);
                           pc.write("\r\n\t\t\t");
                        }

                        pc.write("\r\n\t\t");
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

            // Same end-tag and reuse handling as every tag here: SKIP_PAGE from doEndTag becomes a
            // page-scope Abort exception, and reuse in finally returns the tag to the pool either
            // way.
            if (lock.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(lock);
         }

         pc.write("\r\n\r\n\t");
         // once the tournament has started, leaving is not allowed
         if (IsDefined.call(pc, "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[10]))).concat("_tournament_start"))) {
            pc.write("\r\n\t\t");
            // The stored start value is compared with Now. A start equal to or earlier than the
            // current time sets DISALLOWLEAVEFED to 1; a start still in the future leaves it
            // unset.
            if (Operator.compare(Evaluate.call(pc, new Object[]{"application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[10]))).concat("_tournament_start")}), (java.util.Date) Now.call(pc)) <= 0) {
               pc.write("\r\n\t\t\t");
               pc.us().set(this.keys[12], ConstantsDouble._1);
               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");
         // This chain fixes which message wins: a leave ban beats an empty FED, which beats the
         // overmind flag, and the leave runs only when none of them applies. ParameterExists is
         // unscoped, so a DISALLOWLEAVEFED visible from any scope it searches also blocks leaving.
         if (ParameterExists.call(pc, "DISALLOWLEAVEFED")) {
            pc.write("\r\n\t\t");
            pc.us().set(this.keys[7], Evaluate.call(pc, new Object[]{"application.langd182_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
            pc.write("\r\n\t\t\r\n\t");
         } else if (Operator.compare(pc.sessionScope().get(this.keys[5]), "") == 0) {
            pc.write("\r\n\t\t");
            pc.us().set(this.keys[7], Evaluate.call(pc, new Object[]{"application.langd180_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
            pc.write("\r\n\t\t\r\n\t");
         } else if (Operator.compare(pc.us().get(this.keys[8]), 1.0D) == 0) {
            pc.write("\r\n\t\t");
            pc.us().set(this.keys[7], Evaluate.call(pc, new Object[]{"application.langd200_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
            pc.write("\r\n\t\t\r\n\t");
         } else {
            pc.write("\r\n\r\n\t\t");
            // leaving was confirmed
            if (ParameterExists.call(pc, "url.OK") && Operator.compare(pc.sessionScope().get(this.keys[5]), "") != 0) {
               pc.write("\r\n\t\t\t");
               // url.OK comes from the confirmation button, which reloads this page with ok=1. The
               // langd183 success text is set first and is replaced later only when a leader hands
               // over or disbands.
               pc.us().set(this.keys[7], Evaluate.call(pc, new Object[]{"application.langd183_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
               pc.write("\r\n\t\t\t\r\n\r\n\t\t\t");
               pc.outputStart();
               try {
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:57");
                  try {
                     // hasBody(true) makes the query take its SQL from the body text written
                     // below. The name given to setName becomes the getleader variable that is
                     // later read through the us scope.
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[13]));
                     query.setName("getleader");
                     int doStartTag = query.doStartTag();
                     if (doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(query, doStartTag);
                        try {
                           do {
                              pc.write("select leader,leader2,leader3 from fed where id=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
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
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               // the leader leaves: hand over to the strongest member or disband the federation
               if (Operator.compare(pc.get(pc.us().getCollection(this.keys[14]), this.keys[15]), pc.sessionScope().get(this.keys[16])) == 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.outputStart();
                  try {
                     // getmember picks one other member with the highest power. With members of
                     // power 50 and 80, the one with 80 is chosen; ties fall to whatever order the
                     // database returns.
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:59");
                     try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[13]));
                        query.setName("getmember");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(query, doStartTag);
                           try {
                              do {
                                 // The leaving player is excluded by id, only members of the same
                                 // federation qualify, and LIMIT 0,1 keeps a single row.
                                 pc.write("select `user`.id, `user`.nic from `user` where id<>");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                 pc.write(" and fedid=");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                 pc.write(" order by `user`.power desc LIMIT 0,1\t");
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
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(query);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\r\n\t\t\t\t");
                  // A non-zero recordcount for getmember means someone can take over. Zero means
                  // the leader was the last member, and the else branch disbands the federation.
                  if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[17])), 0.0D) != 0) {
                     pc.write("\r\n\r\n\t\t\t\t\t");
                     pc.outputStart();
                     try {
                        // getmemberlist lists every remaining member so that the event loop below
                        // can notify each one.
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:63");
                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[13]));
                           query.setName("getmemberlist");
                           int doStartTag = query.doStartTag();
                           if (doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(query, doStartTag);
                              try {
                                 do {
                                    // Aliasing id as userid makes the column match the USERID key.
                                    // While the query is pushed onto the undefined scope, the
                                    // unscoped USERID lookup in the loop therefore resolves to the
                                    // current row's value.
                                    pc.write("select id as userid from `user` where id<>");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                    pc.write(" and fedid=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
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
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t\t\t");
                     // The federation name is read under a ReadOnly lock named
                     // APPLICATIONNAME_fed_<FED> with a 20 second timeout. When
                     // application.s_getvalue_fed_<FED> is not defined, the langd462 text is
                     // stored in TEMP_FEDNAME instead.
                     Lock fedLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_fed_leave.cfm:64");
                     try {
                        fedLock.setName(Caster.toString(pc.applicationScope().get(this.keys[9])).concat("_fed_").concat(Caster.toString(pc.sessionScope().get(this.keys[5]))));
                        fedLock.setType("ReadOnly");
                        fedLock.setTimeout("20");
                        fedLock.setId("59663");
                        int doStartTag = fedLock.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(fedLock, doStartTag);
                           try {
                              do {
                                 pc.write("\r\n\t\t\t\t\t\t");
                                 // IsDefined is checked first so that Evaluate is called only when
                                 // the name exists.
                                 if (IsDefined.call(pc, "application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5]))))) {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5])))}));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                 } else {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.langd462_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
                                    pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t");
                              } while (fedLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable e) {
                              fedLock.doCatch(e);
                           } finally {
                              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }
                              fedLock.doFinally();
                           }
                        }

                        if (fedLock.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(fedLock);
                     }

                     pc.write("\r\n\t\t\t\t\t");
                     pc.outputStart();
                     try {
                        // This unnamed query writes one INSERT per remaining member into a single
                        // body. With three members, the statement text holds three inserts.
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:72");
                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[13]));
                           int doStartTag = query.doStartTag();
                           if (doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(query, doStartTag);
                              try {
                                 do {
                                    pc.write("\r\n\t\t\t\t\t");
                                    // one event per remaining member
                                    lucee.runtime.type.Query memberList = pc.getQuery("getmemberlist");
                                    // The cursor position of getmemberlist is saved here and
                                    // restored in finally. The query is pushed onto the undefined
                                    // scope only for the loop, so unscoped lookups after it no
                                    // longer see its columns.
                                    int pcId = pc.getId();
                                    int currentRow = memberList.getCurrentrow(pcId);
                                    if (memberList.getRecordcount() > 0) {
                                       int from = 1;
                                       // The iterator runs from row 1 to recordcount. The loop
                                       // stops once the next row is out of range or go cannot move
                                       // the cursor, and release returns the iterator for reuse.
                                       NumberIterator iterator = NumberIterator.load(from, memberList.getRecordcount());
                                       pc.us().addQuery(memberList);
                                       int lastRow = from - 1;

                                       try {
                                          while (iterator.isValid(lastRow + 1) && memberList.go(iterator.current(), pcId)) {
                                             lastRow = iterator.current();
                                             pc.write("insert into events");
                                             // The events table name is the last character of the
                                             // member's userid followed by session SERVER: userid
                                             // 517 on server 3 gives events73. The row is written
                                             // for that member and names the leaving player by
                                             // USERNAME and the new leader by getmember.nic.
                                             pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(this.keys[16])), 1.0D));
                                             pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[10])));
                                             pc.write(" (userid, datetime, type, name) values (");
                                             pc.writePSQ(Caster.toString(pc.us().get(this.keys[16])));
                                             pc.write(", ");
                                             // The event time is the current moment as an ODBC
                                             // date-time literal.
                                             pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                             pc.write(",7,'<u>");
                                             pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[19])));
                                             pc.write("</u> resigns, <u>");
                                             pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(this.keys[17]), this.keys[20])));
                                             pc.write("</u> is the new federation leader');");
                                          }
                                       } finally {
                                          memberList.go(currentRow, pcId);
                                          pc.us().removeQuery();
                                          NumberIterator.release(iterator);
                                       }
                                    }

                                    pc.write("\r\n\t\t\t\t\t");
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
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\r\n\t\t\t\t\t");
                     pc.outputStart();
                     try {
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:76");
                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[13]));
                           int doStartTag = query.doStartTag();
                           if (doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(query, doStartTag);
                              try {
                                 do {
                                    pc.write("update fed set leader = ");
                                    // The new leader is getmember.id from the first row. Only the
                                    // leader column changes here; leader2 and leader3 keep their
                                    // values.
                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(this.keys[17]), KeyConstants._ID)));
                                    pc.write(" where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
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
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t\t\t");
                     // The result box now shows the new leader's nic followed by a fixed English
                     // phrase, replacing the langd183 text.
                     pc.us().set(this.keys[7], Caster.toString(pc.get(pc.us().getCollection(this.keys[17]), this.keys[20])).concat(" takes over as the new leader"));
                     pc.write("\r\n\t\t\t\t");
                  } else {
                     pc.write("\r\n\t\t\t\t\t");
                     Lock fedLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_fed_leave.cfm:79");
                     try {
                        // Disband path: the federation name is resolved the same way as in the
                        // handover path so the disband event can name it.
                        fedLock.setName(Caster.toString(pc.applicationScope().get(this.keys[9])).concat("_fed_").concat(Caster.toString(pc.sessionScope().get(this.keys[5]))));
                        fedLock.setType("ReadOnly");
                        fedLock.setTimeout("20");
                        fedLock.setId("31680");
                        int doStartTag = fedLock.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(fedLock, doStartTag);
                           try {
                              do {
                                 pc.write("\r\n\t\t\t\t\t\t");
                                 if (IsDefined.call(pc, "application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5]))))) {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5])))}));
                                    pc.write("\r\n\t\t\t\t\t\t");
                                 } else {
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                    pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.langd462_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
                                    pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t");
                              } while (fedLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable e) {
                              fedLock.doCatch(e);
                           } finally {
                              if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }
                              fedLock.doFinally();
                           }
                        }

                        if (fedLock.doEndTag() == Tag.SKIP_PAGE) {
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(fedLock);
                     }

                     pc.write("\r\n\r\n\t\t\t\t\t");
                     pc.outputStart();
                     try {
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:88");
                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[13]));
                           int doStartTag = query.doStartTag();
                           if (doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(query, doStartTag);
                              try {
                                 do {
                                    pc.write("insert into events");
                                    // Here the table suffix comes from the leaving leader's own
                                    // session USERID and SERVER, because no members remain to
                                    // notify.
                                    pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[16])), 1.0D));
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[10])));
                                    pc.write(" (userid, datetime,type, name) values (");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                    pc.write(", ");
                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                    pc.write(",7,'<u>");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[19])));
                                    pc.write("</u> resigns, ");
                                    pc.writePSQ(Caster.toString(pc.us().get(this.keys[18])));
                                    // One body logs the event, then deletes the fed row and then
                                    // the fed_forum rows with fid equal to FED, in that order,
                                    // separated by semicolons.
                                    pc.write(" Federation disbanded'); delete from fed where id=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    pc.write("; delete from fed_forum where fid=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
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
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t\t\t");
                     // langd201 replaces the success text with the disband message.
                     pc.us().set(this.keys[7], Evaluate.call(pc, new Object[]{"application.langd201_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
                     pc.write("\r\n\t\t\t\t");
                  }

                  pc.write("\r\n\r\n\t\t\t\t");
                  pc.outputStart();
                  try {
                     // Runs after both leader outcomes. It clears fedid for the leaving player,
                     // sets fedtag to the string 0, and clears fed in the ship_usero table for
                     // that user.
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:92");
                     try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[13]));
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(query, doStartTag);
                           try {
                              do {
                                 pc.write("\r\n                    update `user` set fedid=null ");
                                 // When SERVER_TYPE equals GC, the player's own fedvote is cleared
                                 // as well, and a second statement clears every fedvote that
                                 // pointed at the player.
                                 if (Operator.compare(pc.applicationScope().get(this.keys[21]), "GC") == 0) {
                                    pc.write(",fedvote=null");
                                 }

                                 pc.write(", fedtag=\"0\" where id=");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                 pc.write(";\r\n                    update ship_usero");
                                 // ship_usero is followed directly by SERVER, so with SERVER 2 the
                                 // table is ship_usero2.
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[10])));
                                 pc.write(" set fed=null where userid=");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                 pc.write("; ");
                                 if (Operator.compare(pc.applicationScope().get(this.keys[21]), "GC") == 0) {
                                    pc.write("update `user` set fedvote=null where fedvote=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                    pc.write(";");
                                 }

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
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(query);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\r\n\t\t\t");
               } else {
                  pc.write("\r\n\r\n\t\t\t\t");
                  pc.outputStart();
                  try {
                     // Plain member path: getmemberlist here selects the bare id column, which the
                     // loop below reads through the ID key rather than USERID.
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:99");
                     try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[13]));
                        query.setName("getmemberlist");
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(query, doStartTag);
                           try {
                              do {
                                 pc.write("select id from `user` where id<>");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                 pc.write(" and fedid=");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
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
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(query);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\r\n\t\t\t\t");
                  Lock fedLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_fed_leave.cfm:101");
                  try {
                     // Same federation-name lookup as in the leader paths, needed for the "resigns
                     // from" text.
                     fedLock.setName(Caster.toString(pc.applicationScope().get(this.keys[9])).concat("_fed_").concat(Caster.toString(pc.sessionScope().get(this.keys[5]))));
                     fedLock.setType("ReadOnly");
                     fedLock.setTimeout("20");
                     fedLock.setId("67598");
                     int doStartTag = fedLock.doStartTag();
                     if (doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(fedLock, doStartTag);
                        try {
                           do {
                              pc.write("\r\n\t\t\t\t\t");
                              if (IsDefined.call(pc, "application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5]))))) {
                                 pc.write("\r\n\t\t\t\t\t\t");
                                 pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.s_getvalue_fed_".concat(Caster.toString(pc.sessionScope().get(this.keys[5])))}));
                                 pc.write("\r\n\t\t\t\t\t");
                              } else {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 pc.us().set(this.keys[18], Evaluate.call(pc, new Object[]{"application.langd462_".concat(Caster.toString(pc.us().get(this.keys[3])))}));
                                 pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t");
                              }

                              pc.write("\r\n\t\t\t\t");
                           } while (fedLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                           fedLock.doCatch(e);
                        } finally {
                           if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }
                           fedLock.doFinally();
                        }
                     }

                     if (fedLock.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(fedLock);
                  }

                  pc.write("\r\n\r\n                ");
                  pc.outputStart();
                  try {
                     // One query body holds every statement for a member who leaves: an event per
                     // remaining member, the user update, the optional GC fedvote reset, the
                     // fed_log row and any leader2 or leader3 clearing. If getmemberlist is empty,
                     // no event is written but the rest still runs.
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_fed_leave.cfm:110");
                     try {
                        query.hasBody(true);
                        query.setDatasource(pc.us().get(this.keys[13]));
                        int doStartTag = query.doStartTag();
                        if (doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(query, doStartTag);
                           try {
                              do {
                                 pc.write("\r\n                    ");
                                 // one event per remaining member
                                 lucee.runtime.type.Query memberList = pc.getQuery("getmemberlist");
                                 int pcId = pc.getId();
                                 int currentRow = memberList.getCurrentrow(pcId);
                                 if (memberList.getRecordcount() > 0) {
                                    int from = 1;
                                    NumberIterator iterator = NumberIterator.load(from, memberList.getRecordcount());
                                    pc.us().addQuery(memberList);
                                    int lastRow = from - 1;

                                    try {
                                       while (iterator.isValid(lastRow + 1) && memberList.go(iterator.current(), pcId)) {
                                          lastRow = iterator.current();
                                          pc.write("\r\n                        INSERT INTO events");
                                          // The table suffix uses the id of the current member
                                          // row: id 42 on server 1 gives events21, since the last
                                          // character of 42 is 2.
                                          pc.writePSQ(Right.call(pc, Caster.toString(pc.us().get(KeyConstants._ID)), 1.0D));
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[10])));
                                          pc.write(" (userid, datetime, type, name)\r\n                    \tVALUES (\r\n                    \t\t");
                                          pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._ID)));
                                          pc.write(",\r\n                    \t\t");
                                          pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                          pc.write(",\r\n                    \t\t7,\r\n                    \t\t'<u>");
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[19])));
                                          pc.write("</u> resigns from ");
                                          pc.writePSQ(Caster.toString(pc.us().get(this.keys[18])));
                                          pc.write(" (Federation)'\r\n                \t\t);\r\n                \t");
                                       }
                                    } finally {
                                       memberList.go(currentRow, pcId);
                                       pc.us().removeQuery();
                                       NumberIterator.release(iterator);
                                    }
                                 }

                                 // Unlike the leader path, this update sets fedtag to null rather
                                 // than the string 0.
                                 pc.write("\r\n                \tUPDATE\r\n                \t\t`user`\r\n            \t\tSET\r\n            \t\t\tfedid = null\r\n            \t\t\t");
                                 if (Operator.compare(pc.applicationScope().get(this.keys[21]), "GC") == 0) {
                                    pc.write("\r\n            \t\t\t\t,fedvote = null\r\n        \t\t\t\t");
                                 }

                                 pc.write(",\r\n        \t\t\t\tfedtag = null\r\n    \t\t\t\tWHERE\r\n    \t\t\t\t\tid = ");
                                 pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                 pc.write("\r\n\t\t\t\t\t;\r\n\t\t\t\t\t");
                                 if (Operator.compare(pc.applicationScope().get(this.keys[21]), "GC") == 0) {
                                    pc.write("\r\n\t\t\t\t\t\tUPDATE\r\n\t\t\t\t\t\t\t`user`\r\n\t\t\t\t\t\tSET\r\n\t\t\t\t\t\t\tfedvote = null\r\n\t\t\t\t\t\tWHERE\r\n\t\t\t\t\t\t\tfedvote = ");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                    pc.write("\r\n\t\t\t\t\t\t;\r\n\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t");
                                 // IsDefined returns a boolean, so the comparison with NO holds
                                 // when no tournament start is stored for the server. fed_log is
                                 // written only then; a start that is defined but still in the
                                 // future skips it too.
                                 if (Operator.compare(IsDefined.call(pc, "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[10]))).concat("_tournament_start")), "NO") == 0) {
                                    pc.write("\r\n\t\t\t\t\t\tINSERT INTO\r\n\t\t\t\t\t\t\tfed_log (datetime,userid,fedid)\r\n\t\t\t\t\t\tVALUES (\r\n\t\t\t\t\t\t\t");
                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                    pc.write(",\r\n\t\t\t\t\t\t\t");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                    pc.write(",\r\n\t\t\t\t\t\t\t");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    pc.write("\r\n\t\t\t\t\t\t);\r\n\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t");
                                 // If the leaving member holds leader2 or leader3 according to
                                 // getleader, that column is set to null. A member holding both
                                 // slots has both cleared.
                                 if (Operator.compare(pc.get(pc.us().getCollection(this.keys[14]), this.keys[22]), pc.sessionScope().get(this.keys[16])) == 0) {
                                    pc.write("\r\n\t\t\t\t\t\tUPDATE\r\n\t\t\t\t\t\t\tfed\r\n\t\t\t\t\t\tSET\r\n\t\t\t\t\t\t\tleader2 = null\r\n\t\t\t\t\t\tWHERE\r\n\t\t\t\t\t\t\tid = ");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    pc.write("\r\n\t\t\t\t\t\t;\r\n\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t");
                                 if (Operator.compare(pc.get(pc.us().getCollection(this.keys[14]), this.keys[23]), pc.sessionScope().get(this.keys[16])) == 0) {
                                    pc.write("\r\n\t\t\t\t\t\tUPDATE\r\n\t\t\t\t\t\t\tfed\r\n\t\t\t\t\t\tSET\r\n\t\t\t\t\t\t\tleader3 = null\r\n\t\t\t\t\t\tWHERE\r\n\t\t\t\t\t\t\tid = ");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                                    pc.write("\r\n                        ;\r\n\t\t\t\t\t");
                                 }

                                 pc.write("\r\n                ");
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
                           throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(query);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\r\n\t\t");
               // Emptying session FED after either path hides the confirmation block below and
               // sends the next visit into the no-federation branch at the top.
               pc.sessionScope().set(this.keys[5], "");
               pc.write("\r\n\t");
            }

            pc.write("\r\n\r\n\t");
            // The result box appears only when ERRORMSG has at least one character; with the
            // initial empty string, nothing is shown.
            if (Operator.compare(Len.call(pc, pc.us().get(this.keys[7])), 0.0D) > 0) {
               pc.outputStart();
               try {
                  pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                  pc.write(Caster.toString(pc.us().get(this.keys[7])));
                  pc.write("</td></tr></table></td></tr></table><br><br>");
               } finally {
                  pc.outputEnd();
               }
            }

            pc.write("\r\n\r\n");
            // still a member: ask for confirmation
            if (Operator.compare(pc.sessionScope().get(this.keys[5]), "") != 0) {
               pc.write("\r\n\t");
               pc.outputStart();
               try {
                  pc.write("\r\n<table width=250 class=tranbox cellpadding=4><tr class=tranbox2><td align=center>\r\n");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd184_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
                  pc.write("\r\n</td></tr></table>\r\n<img src=");
                  pc.write(Caster.toString(pc.us().get(this.keys[6])));
                  // The button sends the browser to FRF with the encoded RANURL and
                  // f=fed_leave&ok=1, which is what lets ParameterExists find url.OK on the next
                  // request.
                  pc.write("sp_.gif height=5><br>\r\n<input type=button  value=\"   ");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd185_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
                  pc.write("  \"  onclick=\"document.location='");
                  pc.write(Caster.toString(pc.us().get(this.keys[1])));
                  pc.write("?");
                  pc.write(queryString(pc.urlScope().get(this.keys[2])));
                  pc.write("f=fed_leave&ok=1';\">\r\n<br><br><br><br>\r\n<table width=250 class=tranbox cellpadding=4><tr class=tranbox2><td class=fs><font class=cg>\r\n");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd186_".concat(Caster.toString(pc.us().get(this.keys[3])))})));
                  pc.write("\r\n</td></tr></table>\r\n\t");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n");
            }

            pc.write("\r\n\r\n");
         }

         pc.write("\r\n\r\n");
      }

      pc.write("\r\n");
      // The page produces its output only through writes, so the return value carries nothing.
      return null;
   }

   /**
    * The udfs array is empty, so there is no function index to dispatch, and null is returned.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are declared, so there is nothing to run.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * Hands back the caller's default unchanged, since the page has no function arguments to supply
    * defaults for.
    */
   public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Percent-encodes the UTF-8 bytes of a value for the query string. Letters, digits and the
    * characters -._~=&%+ pass through; every other byte becomes % plus two upper-case hex digits.
    * For example, "a b" becomes a%20b and é becomes %C3%A9, while an existing %41 stays as it is
    * because % is kept.
    */
   private static String queryString(Object value) throws PageException {
      String str = Caster.toString(value);
      // The capacity is only a starting size; encoded output can reach three characters per input
      // byte.
      StringBuilder sb = new StringBuilder(str.length());
      for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
         // Masking with 0xFF maps the signed byte into 0 to 255, so bytes of multi-byte characters
         // are not negative when they are tested and shifted.
         int c = b & 0xFF;
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~=&%+".indexOf(c) >= 0) {
            sb.append((char) c);
         } else {
            // c >> 4 gives the high nibble and c & 0xF the low one. forDigit returns lower-case
            // letters, so toUpperCase makes 0xC3 print as C3.
            sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16))).append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
         }
      }
      return sb.toString();
   }

   private final void initKeys() {
      // Each index used in call refers to a position here, so inserting a key shifts every later
      // index. Keys are interned, so equal names share one instance.
      this.keys = new Collection.Key[]{KeyImpl.intern("FRB1"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("XW"), KeyImpl.intern("MENULVL"), KeyImpl.intern("FED"), KeyImpl.intern("IDIR"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("UWOVERMINDFEDFLAG"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("SERVER"), KeyImpl.intern("UWFLAG"), KeyImpl.intern("DISALLOWLEAVEFED"), KeyImpl.intern("DS"), KeyImpl.intern("GETLEADER"), KeyImpl.intern("LEADER"), KeyImpl.intern("USERID"), KeyImpl.intern("GETMEMBER"), KeyImpl.intern("TEMP_FEDNAME"), KeyImpl.intern("USERNAME"), KeyImpl.intern("NIC"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("LEADER2"), KeyImpl.intern("LEADER3")};
   }
}
