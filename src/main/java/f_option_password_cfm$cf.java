/*
 * Shows and processes an account settings form for the user whose id is in session USERID. It can
 * mail a validation code, accept a posted password, email, code, region, country and timezone, and
 * write them to the `user` table. It then redraws the form from a fresh read of that row. call
 * takes its steps in a fixed order: an entry guard, the url.VA mail step, the form.PASSWORD update
 * step, then the form render. The render stores OPTION_PASSWORD_EMAIL and OPTION_PASSWORD_USERID
 * in the session, and the next POST checks against them, so an email change needs the form to have
 * been shown first.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Decision;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Each request runs through call; every tag taken from the pool with use is handed back with reuse
 * in a finally block, so a thrown error or an abort still releases it.
 */
public final class f_option_password_cfm$cf extends PageImpl {
   /**
    * Keys are read by index all through call, for example 0 XW, 1 DS, 2 USERID, 3 FORM_CODE, 5
    * EMAIL, 11 TEMPMSG, 12 VALIDATEFLAG, 13 CHANGEEMAILFLAG, 20 TIMEZONE and 30 TEMPI.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;
   private final ImportDefintion[] imports = new ImportDefintion[0];

   /**
    * Fixed constant for the runtime; call never reads it, nor the other source constants below.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   private final void initKeys() {
      // The order of this array fixes every index used in call, so inserting or reordering an
      // entry silently changes which variable each statement reads or writes.
      this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("FORM_CODE"), KeyImpl.intern("CODE"), KeyImpl.intern("EMAIL"), KeyImpl.intern("GETUSER"), KeyImpl.intern("USERNAME"), KeyImpl.intern("SERVER"), KeyImpl.intern("PASSWORD"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("TEMPMSG"), KeyImpl.intern("VALIDATEFLAG"), KeyImpl.intern("CHANGEEMAILFLAG"), KeyImpl.intern("OPTION_PASSWORD_EMAIL"), KeyImpl.intern("OPTION_PASSWORD_USERID"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("TESTBAN"), KeyImpl.intern("REGION"), KeyImpl.intern("COUNTRY"), KeyImpl.intern("TIMEZONE"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("SERVERLOG"), KeyImpl.intern("SERVER_TIMEZONE"), KeyImpl.intern("RANURL"), KeyImpl.intern("align"), KeyImpl.intern("NIC"), KeyImpl.intern("REGION_MAX"), KeyImpl.intern("P_REGION"), KeyImpl.intern("COUNTRY_MAX"), KeyImpl.intern("TEMPI"), KeyImpl.intern("P_COUNTRY"), KeyImpl.intern("P_TIMEZONE"), KeyImpl.intern("IDIR")};
   }

   public final long getSourceLastModified() {
      return 1584228940976L;
   }

   /**
    * The page declares no component imports, so an empty array is returned.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLength() {
      return 12705L;
   }

   public final long getCompileTime() {
      return 1586679858252L;
   }

   /**
    * initKeys must run first because every statement in call indexes keys; udfs is empty because
    * the page defines no functions, which is why udfCall and udfDefaultValue have nothing to
    * dispatch.
    */
   public f_option_password_cfm$cf(PageSource source) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   public final int getHash() {
      return -177939113;
   }

   /**
    * Returns null after writing all output through pc; the four steps run top to bottom, and the
    * last step always runs, even when the earlier ones are skipped.
    */
   public final Object call(PageContext pc) throws Throwable {
      // ParameterExists returns a boolean, and comparing it with "NO" gives 0 only when it is
      // false, so this branch runs when IHASRUNFLAG is not defined; the page writes a short notice
      // and stops before any query.
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            // Every outputStart in this page is paired with outputEnd in a finally block, so
            // output mode is restored even when a write or an evaluation throws.
            pc.outputEnd();
         }

         // An end result of SKIP_PAGE from the abort tag becomes a page-scoped Abort exception,
         // which stops the rest of call; the same check follows every tag in this page.
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_option_password.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      }

      pc.outputStart();

      try {
         pc.write("<b>");
         // Visible text is read by building a variable name and evaluating it: if XW holds "x",
         // this reads application.langc1697_x. Every other label in the page uses the same pattern
         // with its own number.
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1697_" + Caster.toString(pc.us().get(this.keys[0]))})));
         pc.write("</b><br>&nbsp;<br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // Runs when the URL carries VA, which the render step adds to the link shown beside an
      // unconfirmed email; this step mails the user's validation code.
      if (ParameterExists.call(pc, "url.VA")) {
         pc.write("\r\n\t");
         // Both must be absent: SKOTOSFLAG in the session and SERVER_PARTNER anywhere. The render
         // step hides the email and password fields under the same test, so those users never see
         // this link.
         if (Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"), "NO") == 0 && Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               // Query tag cycle used for every query here: doStartTag decides whether the body
               // runs, initBody redirects output so the writes below form the SQL text,
               // doAfterBody can ask for another pass, doCatch gets errors raised while building
               // it, popBody restores the writer unless the body was included directly, and
               // doEndTag runs the statement.
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:5");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[1]));
                  // The result is stored as "get"; the recordcount test below reads it under that
                  // name.
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select code from user_validate where userid=");
                           // Only this user's pending code is read; the test below decides whether
                           // to reuse it or make a new one.
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        query.doCatch(t);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

            pc.write("\r\n\t\t");
            // A stored code is reused, taken from the first row, so repeated clicks on the resend
            // link mail the same code instead of inserting more rows.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0D) != 0) {
               pc.write("\r\n\t\t\t");
               pc.us().set(this.keys[3], pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4]));
               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t");
               // With no stored row, a new code is drawn between 1 and 99,999,999 using the
               // SHA1PRNG generator and padded to eight digits by the mask "00000000", so 4321
               // becomes "00004321".
               pc.us().set(this.keys[3], NumberFormat.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG")), "00000000"));
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:10");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[1]));
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              // Stores the new code with the session email and the current time;
                              // the form.VALIDATE step later reads this row back to check a posted
                              // code.
                              pc.write("insert into user_validate (userid, email, code, datetime) values (");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                              pc.write(", '");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[5])));
                              pc.write("', ");
                              pc.writePSQ(Caster.toString(pc.us().get(this.keys[3])));
                              pc.write(", ");
                              pc.writePSQ(Caster.toString(Now.call(pc)));
                              pc.write(")\r\n\t\t\t");
                           } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:13");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[1]));
                  // getuser is read here only for the greeting name in the mail; the query at the
                  // end of the page reuses the name and replaces this result.
                  query.setName("getuser");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select name,password from `user` where id=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        query.doCatch(t);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               // Mail tag: the body writes below become the HTML message. Unlike the query tags,
               // the body has no doCatch or doFinally, so an error while building it propagates
               // once popBody has run.
               Mail mail = (Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail", "cfmail", 0, "/var/www/html/ucc/f_option_password.cfm:14");

               try {
                  mail.setFrom("validationcode@mail.example");
                  // The code goes to the address held in session EMAIL, not to the one stored in
                  // the table.
                  mail.setTo(pc.sessionScope().get(this.keys[5]));
                  mail.setSubject(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1698_" + Caster.toString(pc.us().get(this.keys[0]))})));
                  mail.setType("HTML");
                  int startResult = mail.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(mail, startResult);

                     try {
                        do {
                           pc.write("\r\n\t\t\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1699_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write(" ");
                           // getuser.name is read from the current row, which is the first row of
                           // the query just run.
                           pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[6]), KeyConstants._NAME)));
                           pc.write(",<br>\r\n<br>\r\n<u><b>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1700_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</b></u><br>\r\n<br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1701_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write(":-<br>\r\n<br>\r\n<table cellspacing=1 cellpadding=4 broder=1>\r\n<Tr><Td>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1702_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</td><td>");
                           pc.write(Caster.toString(pc.sessionScope().get(this.keys[7])));
                           pc.write("</td></tr>\r\n<Tr><Td>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1703_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</td><td>");
                           // The server label is built from application.v_en_server followed by
                           // the session SERVER value, so it does not depend on XW like the other
                           // labels.
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server" + Caster.toString(pc.sessionScope().get(this.keys[8]))})));
                           pc.write("</td></tr>\r\n<tr><Td>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1704_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</td><td>");
                           // The password cell is a fixed mask, so no password text goes into the
                           // mail.
                           pc.write("********");
                           pc.write("</td></tr>\r\n<tr><Td>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1705_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("</td><td>");
                           // FORM_CODE holds either the reused code or the new one from the branch
                           // above.
                           pc.write(Caster.toString(pc.us().get(this.keys[3])));
                           pc.write("</td></tr>\r\n</table>\r\n<br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1706_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write(": <a href=http://game.example/");
                           // SERVER_TYPE from application scope forms the link path and is written
                           // twice, once as the href and once as the visible text.
                           pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
                           pc.write("/>http://game.example/");
                           pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
                           pc.write("/</a><br>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd817_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br>\r\n<br><bR>\r\n");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd818_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           pc.write("<br>\r\n<br>\r\nhttp://game.example\r\n\t\t");
                        } while(mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }
                     }
                  }

                  if (mail.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(mail);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               pc.write("<b>");
               // Shows on the page which address the code was sent to, read from session EMAIL.
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd819_" + Caster.toString(pc.us().get(this.keys[0]))})));
               pc.write(" ");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[5])));
               pc.write("</b><br><br><br>");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // The update step runs only when the request posts a PASSWORD field. TEMPMSG starts as a
      // default text and is either replaced or extended by the steps below, then printed at the
      // end.
      if (ParameterExists.call(pc, "form.PASSWORD")) {
         pc.write("\r\n\t");
         pc.us().set(this.keys[11], Evaluate.call(pc, new Object[]{"application.langd820_" + Caster.toString(pc.us().get(this.keys[0]))}));
         pc.write("\r\n\t\r\n\t");
         // VALIDATEFLAG has three states: 0 means no code was submitted, 1 means a code was
         // checked and did not match, and 2 means it matched. The update and referral steps below
         // act only on 2.
         pc.us().set(this.keys[12], ConstantsDouble._0);
         pc.write("\r\n\t");
         // CHANGEEMAILFLAG becomes 1 only when a new, accepted address was posted and a code was
         // mailed to it. The update then stores the address and clears confirmflag.
         pc.us().set(this.keys[13], ConstantsDouble._0);
         pc.write("\r\n\r\n\t");
         // Both session values are set only when the render step shows the email field, so a POST
         // that arrives without that earlier render skips the email change entirely.
         if (ParameterExists.call(pc, "session.OPTION_PASSWORD_EMAIL") && ParameterExists.call(pc, "session.OPTION_PASSWORD_USERID")) {
            pc.write("\r\n\t");
            // The email change is tried only when the posted address differs from the one shown on
            // the form and the session user is still the one the form was drawn for.
            if (Operator.compare(pc.formScope().get(this.keys[5]), pc.sessionScope().get(this.keys[14])) != 0 && Operator.compare(pc.sessionScope().get(this.keys[15]), pc.sessionScope().get(this.keys[2])) == 0) {
               pc.write("\r\n\t\t");
               if (Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"), "NO") == 0 && Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
                  pc.write("\r\n\t\t\t");
                  // The form value is trimmed in place, so the ban check, length check, insert,
                  // mail and later update all use the trimmed address.
                  pc.formScope().set(this.keys[5], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[5]))));
                  pc.write("\r\n\t\t\t");
                  pc.outputStart();

                  try {
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:51");

                     try {
                        query.hasBody(true);
                        // The ban list is read from the datasource named by application DS_GCC,
                        // not from the DS datasource the other queries use.
                        query.setDatasource(pc.applicationScope().get(this.keys[16]));
                        query.setName("testban");
                        int startResult = query.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                           pc.initBody(query, startResult);

                           try {
                              do {
                                 pc.write("select id from email_ban where email='");
                                 pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[5])));
                                 pc.write("'");
                              } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable t) {
                              query.doCatch(t);
                           } finally {
                              if (startResult != Tag.EVAL_BODY_INCLUDE) {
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
                  if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[17])), 0.0D) != 0) {
                     pc.write("\r\n\t\t\t\t");
                     // The ban message replaces TEMPMSG instead of adding to it; so do the short
                     // and invalid messages.
                     pc.us().set(this.keys[11], "<b>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langd821_" + Caster.toString(pc.us().get(this.keys[0]))})) + "</b><br>");
                     pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                  } else if (Operator.compare(Len.call(pc, pc.formScope().get(this.keys[5])), 5.0D) < 0) {
                     pc.write("\r\n\t\t\t\t");
                     pc.us().set(this.keys[11], Caster.toString(Evaluate.call(pc, new Object[]{"application.langd822_" + Caster.toString(pc.us().get(this.keys[0]))})) + "<br>");
                     pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                  } else if (Operator.ct(pc.formScope().get(this.keys[5]), "@") && Operator.ct(pc.formScope().get(this.keys[5]), ".")) {
                     pc.write("\r\n\t\t\t\t");
                     pc.us().set(this.keys[13], ConstantsDouble._1);
                     pc.write("\r\n\t\t\t\t");
                     // A new code is always drawn for a new address, even when one is already
                     // stored; the query below deletes the old row first, so the user keeps a
                     // single pending code.
                     pc.us().set(this.keys[3], NumberFormat.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG")), "00000000"));
                     pc.write("\r\n\t\t\t\t");
                     pc.outputStart();

                     try {
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:61");

                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[1]));
                           int startResult = query.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pc.initBody(query, startResult);

                              try {
                                 do {
                                    // Delete and insert go out as one SQL text split by a
                                    // semicolon, so the pair only runs if the datasource accepts
                                    // more than one statement per call.
                                    pc.write("\r\n\t\t\t\t\tdelete from user_validate where userid=");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                                    pc.write(";\r\n\t\t\t\t\tinsert into user_validate (userid, email, code, datetime) values (");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                                    pc.write(", '");
                                    // The posted address is stored, not the session one, so the
                                    // later code check ties the code to the new address.
                                    pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[5])));
                                    pc.write("', ");
                                    pc.writePSQ(Caster.toString(pc.us().get(this.keys[3])));
                                    pc.write(", ");
                                    pc.writePSQ(Caster.toString(Now.call(pc)));
                                    pc.write(")\r\n\t\t\t\t");
                                 } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 query.doCatch(t);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

                     pc.write("\r\n\t\t\t\t");
                     // Adds the sent-code message after the default TEMPMSG text instead of
                     // replacing it.
                     pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.langd823_" + Caster.toString(pc.us().get(this.keys[0]))})) + "<br>");
                     pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                     pc.outputStart();

                     try {
                        // This mail has its own sender, goes to the newly posted address, and has
                        // no password row.
                        Mail mail = (Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail", "cfmail", 0, "/var/www/html/ucc/f_option_password.cfm:67");

                        try {
                           mail.setFrom("server@mail.example");
                           mail.setTo(pc.formScope().get(this.keys[5]));
                           mail.setSubject(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1698_" + Caster.toString(pc.us().get(this.keys[0]))})));
                           mail.setType("HTML");
                           int startResult = mail.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pc.initBody(mail, startResult);

                              try {
                                 do {
                                    pc.write("\r\n\t\t\t\t\r\n");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1699_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write(" ");
                                    // The greeting uses session USERNAME here, while the VA mail
                                    // uses the name column from getuser.
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[7])));
                                    pc.write(",<br>\r\n<br>\r\n<u><b>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1700_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</b></u><br>\r\n<br>\r\n");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1701_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write(":-<br>\r\n<br>\r\n<table cellspacing=1 cellpadding=4 broder=1>\r\n<Tr><Td>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1702_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</td><td>");
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[7])));
                                    pc.write("</td></tr>\r\n<Tr><Td>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1703_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</td><td>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.v_en_server" + Caster.toString(pc.sessionScope().get(this.keys[8]))})));
                                    pc.write("</td></tr>\r\n<tr><Td>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1705_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</td><td>");
                                    pc.write(Caster.toString(pc.us().get(this.keys[3])));
                                    pc.write("</td></tr>\r\n</table>\r\n<br>\r\n");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1706_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write(": <a href=http://game.example/");
                                    pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
                                    pc.write("/>http://game.example/");
                                    pc.write(Caster.toString(pc.applicationScope().get(this.keys[10])));
                                    pc.write("/</a><br>\r\n");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd817_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("<br>\r\n<br><bR>\r\n");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd818_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("<br>\r\n<br>\r\nhttp://game.example\r\n\t\t\t\t");
                                 } while(mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }
                              }
                           }

                           if (mail.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(mail);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                  } else {
                     pc.write("\r\n\t\t\t\t");
                     // Reached for addresses that are neither banned nor too short but lack "@" or
                     // ".".
                     pc.us().set(this.keys[11], Caster.toString(Evaluate.call(pc, new Object[]{"application.langd824_" + Caster.toString(pc.us().get(this.keys[0]))})) + "<br>");
                     pc.write("\r\n\t\t\t\t\r\n\t\t\t");
                  }

                  pc.write("\r\n\t\t");
               }

               pc.write("\r\n\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");
         // Checks a posted validation code; it runs on its own, apart from any email change above.
         if (ParameterExists.call(pc, "form.VALIDATE")) {
            pc.write("\r\n\t\t");
            // The value is trimmed before the empty test, so a field of only spaces counts as no
            // code and leaves VALIDATEFLAG at 0.
            pc.formScope().set(KeyConstants._VALIDATE, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._VALIDATE))));
            pc.write("\r\n\t\t");
            if (Operator.compare(pc.formScope().get(KeyConstants._VALIDATE), "") != 0) {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:100");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[1]));
                     query.setName("get");
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              pc.write("select code from user_validate where userid=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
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
               // Set to 1 before comparing, so any result other than a match, whether no stored
               // row or a different code, falls through to the failure message below.
               pc.us().set(this.keys[12], ConstantsDouble._1);
               pc.write("\r\n\t\t\t");
               if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0D) != 0) {
                  pc.write("\r\n\t\t\t\t");
                  // Compares the code in the first stored row with the posted text.
                  if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4]), pc.formScope().get(KeyConstants._VALIDATE)) == 0) {
                     pc.write("\r\n\t\t\t\t\t");
                     // A match sets VALIDATEFLAG to 2, which the update below turns into
                     // confirmflag=1.
                     pc.us().set(this.keys[12], ConstantsDouble._2);
                     pc.write("\r\n\t\t\t\t\t");
                     pc.us().set(this.keys[11], "<b>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1708_" + Caster.toString(pc.us().get(this.keys[0]))})) + "</b><br>");
                     pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               // Still 1 here means the code failed; the failure message replaces TEMPMSG.
               if (Operator.compare(pc.us().get(this.keys[12]), 1.0D) == 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(Evaluate.call(pc, new Object[]{"application.langd825_" + Caster.toString(pc.us().get(this.keys[0]))})) + "<br>");
                  pc.write("\r\n\t\t\t\t\r\n\t\t\t");
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Update of the user's row; it runs on every POST with PASSWORD, whatever the email
            // and code steps decided.
            Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:115");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[1]));
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        // region, country and timezone go into the statement unquoted, so only numbers pass through
                        pc.write("\r\n\t\tupdate `user` set p_region=");
                        // A posted region of "12" is written as 12, while an empty value or "null"
                        // from the blank option becomes SQL null.
                        pc.writePSQ(Decision.isNumber(pc.formScope().get(this.keys[18])) ? Caster.toString(pc.formScope().get(this.keys[18])) : "null");
                        pc.write(", p_country=");
                        pc.writePSQ(Decision.isNumber(pc.formScope().get(this.keys[19])) ? Caster.toString(pc.formScope().get(this.keys[19])) : "null");
                        pc.write(", p_timezone=");
                        pc.writePSQ(Decision.isNumber(pc.formScope().get(this.keys[20])) ? Caster.toString(pc.formScope().get(this.keys[20])) : "null");
                        // Password, email and confirmflag are written only for sessions without
                        // SKOTOSFLAG and requests without SERVER_PARTNER; for the rest only
                        // region, country and timezone change.
                        if (Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"), "NO") == 0 && Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
                           pc.write(", password='");
                           // The render fills the password input with the stored value, so a form
                           // posted without editing sends the current password back and the column
                           // keeps its value.
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[9])));
                           pc.write("'");
                           if (Operator.compare(pc.us().get(this.keys[12]), 2.0D) == 0) {
                              // A matched code marks the account confirmed both in session
                              // CONFIRMFLAG and in the row.
                              pc.sessionScope().set(this.keys[21], ConstantsDouble._1);
                              pc.write(",confirmflag=1");
                           }

                           if (Operator.compare(pc.us().get(this.keys[13]), 1.0D) == 0) {
                              // An accepted new address resets confirmation, since the new address
                              // has not been checked yet.
                              pc.write(",confirmflag=0,email='");
                              pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[5])));
                              pc.write("'");
                              pc.sessionScope().set(this.keys[21], ConstantsDouble._0);
                              // Session EMAIL takes the new address here, so a later VA request
                              // mails the code there.
                              pc.sessionScope().set(this.keys[5], pc.formScope().get(this.keys[5]));
                           }
                        }

                        pc.write(" where id=");
                        // Every update is limited to the session user's own row.
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                        pc.write("\r\n\t");
                     } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

         pc.write("\r\n\t");
         // Referral confirmation is logged only when a code matched in this request and
         // application SERVERLOG equals 1.
         if (ParameterExists.call(pc, "VALIDATEFLAG") && Operator.compare(pc.us().get(this.keys[12]), 2.0D) == 0 && Operator.compare(pc.applicationScope().get(this.keys[22]), 1.0D) == 0) {
            // The previous catch value is saved and put back in finally, so an error caught here
            // does not stay visible to later code.
            PageException oldCatch = pc.getCatch();

            try {
               pc.outputStart();

               try {
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:118");

                  try {
                     query.hasBody(true);
                     // A second datasource is named by adding "_log" to DS; if DS is "x" this
                     // connects to "x_log".
                     query.setDatasource(Caster.toString(pc.us().get(this.keys[1])) + "_log");
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              pc.write("update stat_referral set confirmflag=1 where userid=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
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
            } catch (Throwable t) {
               // Abort has to pass through unchanged, or a page abort raised inside the query
               // would be handled as an ordinary error.
               if (lucee.runtime.exp.Abort.isAbort(t)) {
                  throw t;
               }

               // database and lock errors are swallowed, anything else is rethrown
               PageException pe = Caster.toPageException(t);
               if (pe.typeEqual("Database")) {
                  pc.setCatch(pe, true, true);
               } else {
                  if (!pe.typeEqual("Lock")) {
                     pc.setCatch(pe, false, true);
                     throw pe;
                  }

                  pc.setCatch(pe, true, true);
               }
            } finally {
               pc.setCatch(oldCatch);
            }
         }

         pc.write("\r\n\t");
         if (true) {
            // Region and country go to client scope as posted, even when the update wrote them as
            // null because they were not numbers.
            pc.clientScope().set(this.keys[18], pc.formScope().get(this.keys[18]));
            pc.clientScope().set(this.keys[19], pc.formScope().get(this.keys[19]));
            // An empty posted timezone falls back to 800 in client scope.
            if (Operator.compare(pc.formScope().get(this.keys[20]), "") == 0) {
               pc.clientScope().set(this.keys[20], Caster.toDouble(800.0D));
            } else {
               pc.clientScope().set(this.keys[20], pc.formScope().get(this.keys[20]));
            }

            // minutes between the server time zone and the user's time zone (both in hhmm form)
            pc.sessionScope().set(this.keys[20], Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[23]), "0000"), 2.0D), Left.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[20]), "0000"), 2.0D)), ConstantsDouble._60), Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[23]), "0000"), 2.0D)), Right.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[20]), "0000"), 2.0D)));
            // With application SERVER_TIMEZONE 800 and client TIMEZONE 500, the masks give "0800"
            // and "0500", and the line above yields (08 − 05) × 60 + 00 − 00 = 180. Because the
            // two zones differ, that value is negated to −180; equal zones give 0, and the
            // negation is skipped.
            if (Operator.compare(pc.clientScope().get(this.keys[20]), pc.applicationScope().get(this.keys[23])) != 0) {
               pc.sessionScope().set(this.keys[20], Operator.multiplyRef(pc.sessionScope().get(this.keys[20]), ConstantsDouble.__1));
            }
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Prints whatever the steps above left in TEMPMSG: the default text, a replacement
            // message, or the default with the sent-code message appended.
            pc.write(Caster.toString(pc.us().get(this.keys[11])));
            pc.write("<br><br>");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         // Runs on every request, after any update above, so the form shows the row as just
         // written; this result replaces any getuser from the VA step.
         Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_option_password.cfm:131");

         try {
            query.hasBody(true);
            query.setDatasource(pc.us().get(this.keys[1]));
            query.setName("getuser");
            int startResult = query.doStartTag();
            if (startResult != Tag.SKIP_BODY) {
               pc.initBody(query, startResult);

               try {
                  do {
                     pc.write("select name, nic, password, confirmflag, email, p_region, p_country, p_timezone from `user` where id=");
                     pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                  } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable t) {
                  query.doCatch(t);
               } finally {
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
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

      pc.write("\r\n\r\n");
      // The loop saves the query's current row, uses addQuery so the row's columns (NAME, EMAIL,
      // NIC, PASSWORD, P_REGION and others) can be read by name, and in finally restores the row
      // and removes the query.
      lucee.runtime.type.Query p_query = pc.getQuery("getuser");
      int pcId = pc.getId();
      int savedRow = p_query.getCurrentrow(pcId);
      // With no row for session USERID, no part of the form is written.
      if (p_query.getRecordcount() > 0) {
         int fromRow = 1;
         NumberIterator p_iterator = NumberIterator.load(fromRow, p_query.getRecordcount());
         pc.us().addQuery(p_query);

         try {
            // Each pass moves the query to the iterator's row with go and writes that row's form;
            // a line break follows each pass.
            for(int previous = fromRow - 1; p_iterator.isValid(previous + 1) && p_query.go(p_iterator.current(), pcId); pc.write("\r\n")) {
               previous = p_iterator.current();
               pc.write("\r\n");
               pc.outputStart();

               try {
                  pc.write("\r\n<form action=\"i.cfm?");
                  // RANURL from the URL is HTML-escaped and placed right before "f=", so an empty
                  // value gives "i.cfm?f=option_password" and a non-empty one needs its own
                  // trailing separator.
                  pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[24]))));
                  pc.write("f=option_password\" method=post name=updateform>\r\n");
                  // Calls the custom tag nicetable with align center, width 60% and title no; the
                  // table rows written in its body are handed to that tag.
                  CFTag cftag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_option_password.cfm:136");

                  try {
                     cftag.setAppendix("nicetable");
                     cftag.hasBody(true);
                     cftag.setDynamicAttribute(null, this.keys[25], "center");
                     cftag.setDynamicAttribute(null, KeyConstants._width, "60%");
                     cftag.setDynamicAttribute(null, KeyConstants._title, "no");
                     int startResult = cftag.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(cftag, startResult);

                        try {
                           do {
                              pc.write("\r\n");
                              // The name row is hidden whenever SERVER_PARTNER exists, whatever
                              // the session flag.
                              if (Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
                                 pc.write("<tr><Td align=right width=30%>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1709_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</td><td width=70%>&nbsp;");
                                 pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                                 pc.write("</td></tr>");
                              }

                              pc.write("\r\n");
                              if (Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"), "NO") == 0 && Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
                                 pc.write("\r\n<tr><Td align=right>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1710_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("&nbsp;</td><td>&nbsp;<input type=text name=email value=\"");
                                 // The current address is HTML-escaped because it goes inside a
                                 // quoted attribute.
                                 pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[5]))));
                                 pc.write("\" size=30 maxlength=50>");
                                 // The next POST checks the posted email and the session user
                                 // against these two values; they are set only when the email
                                 // field is shown.
                                 pc.sessionScope().set(this.keys[14], pc.us().get(this.keys[5]));
                                 pc.sessionScope().set(this.keys[15], pc.sessionScope().get(this.keys[2]));
                                 pc.write("<br>&nbsp;<font class=fsg>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd826_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("</font></td></tr>\r\n<tr><Td align=right>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1711_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("&nbsp;</td><td>&nbsp;");
                                 // getuser.CONFIRMFLAG equal to 1 shows the confirmed text.
                                 // Anything else shows the unconfirmed text, a link adding va=1 to
                                 // mail the code, and the validate input read by the form.VALIDATE
                                 // step.
                                 if (Operator.compare(pc.get(pc.us().getCollection(this.keys[6]), this.keys[21]), 1.0D) == 0) {
                                    pc.write("<b><font color=green>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1712_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</font></b>");
                                 } else {
                                    pc.write("<b><font color=red>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1717_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</font></b><br><a href=\"i.cfm?");
                                    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[24]))));
                                    pc.write("f=option_password&va=1\">&nbsp;");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd827_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("</a></td></tr><tr><td align=right>");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1705_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                    pc.write("&nbsp;</td><td><input type=text name=validate size=16  value=\"\" maxlength=\"20\">");
                                 }

                                 pc.write("</td></tr>\r\n<tr><Td colspan=2>&nbsp;</td></tr>\r\n");
                              }

                              pc.write("\r\n<tr valign=top><Td align=right>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1702_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("&nbsp;</td><td>&nbsp;");
                              // NIC is shown as plain text and cannot be edited from this form.
                              pc.write(Caster.toString(pc.us().get(this.keys[26])));
                              pc.write("</td></tr>\r\n");
                              if (Operator.compare(ParameterExists.call(pc, "session.SKOTOSFLAG"), "NO") == 0 && Operator.compare(ParameterExists.call(pc, "SERVER_PARTNER"), "NO") == 0) {
                                 pc.write("<tr><Td align=right>");
                                 pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1704_" + Caster.toString(pc.us().get(this.keys[0]))})));
                                 pc.write("&nbsp;</td><td>&nbsp;<input type=password name=password size=16  value=\"");
                                 // Fills the password input with the stored column value, which
                                 // the update writes back when it is left unchanged.
                                 pc.write(Caster.toString(pc.us().get(this.keys[9])));
                                 pc.write("\" maxlength=\"20\"></td></tr>");
                              }

                              pc.write("\r\n<Tr><Td colspan=2>&nbsp;</td></tr>\r\n\r\n<Tr><Td align=right>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1713_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("&nbsp;</td><td>&nbsp;<select name=region class=pic>\r\n\r\n<option value=null></option>\r\n");
                              // Index loop from 1 to application REGION_MAX in steps of 1, with
                              // the counter exposed as i through a variable reference. With
                              // REGION_MAX 0 or below, the start value 1 already exceeds the end
                              // and no option is written.
                              double fromNumber = 1.0D;
                              double toNumber = Caster.toDoubleValue(pc.applicationScope().get(this.keys[27]));
                              double stepNumber = 1.0D;
                              boolean asc = stepNumber > 0.0D;
                              if (stepNumber != 0.0D) {
                                 VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                                 variableReference.set(fromNumber);
                                 double temp = fromNumber;

                                 while(asc ? !(temp > toNumber) : temp >= toNumber) {
                                    pc.write("\r\n<option value=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                                    pc.write(" ");
                                    // The option equal to the row's P_REGION is marked selected.
                                    if (Operator.compare(pc.us().get(this.keys[28]), pc.us().get(KeyConstants._I)) == 0) {
                                       pc.write("selected");
                                    }

                                    pc.write(">");
                                    // Option labels come from application.region_<i>, for example
                                    // application.region_3 for i = 3.
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.region_" + Caster.toString(pc.us().get(KeyConstants._I))})));
                                    pc.write("</option>\r\n");
                                    temp += stepNumber;
                                    variableReference.set(temp);
                                 }
                              }

                              pc.write("\r\n</select> &nbsp; <font class=fsg>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1716_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("\r\n</td></tr>\r\n<Tr><Td align=right>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1714_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("&nbsp;</td><td>&nbsp;<select name=country class=pic>\r\n\r\n<option value=null></option>\r\n");
                              fromNumber = 1.0D;
                              toNumber = Caster.toDoubleValue(pc.applicationScope().get(this.keys[29]));
                              stepNumber = 1.0D;
                              asc = stepNumber > 0.0D;
                              if (stepNumber != 0.0D) {
                                 VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                                 variableReference.set(fromNumber);
                                 double temp = fromNumber;

                                 while(asc ? !(temp > toNumber) : temp >= toNumber) {
                                    // Position i maps to an id through application.country_<i>_id.
                                    // That id is the option value and also picks
                                    // application.country_<id>_name, so P_COUNTRY is compared with
                                    // the id, not with i.
                                    pc.us().set(this.keys[30], Evaluate.call(pc, new Object[]{"application.country_" + Caster.toString(pc.us().get(KeyConstants._I)) + "_id"}));
                                    pc.write("\r\n<option value=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[30])));
                                    pc.write(" ");
                                    if (Operator.compare(pc.us().get(this.keys[31]), pc.us().get(this.keys[30])) == 0) {
                                       pc.write("selected");
                                    }

                                    pc.write(">");
                                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.country_" + Caster.toString(pc.us().get(this.keys[30])) + "_name"})));
                                    pc.write("</option>\r\n");
                                    temp += stepNumber;
                                    variableReference.set(temp);
                                 }
                              }

                              pc.write("\r\n</select>\r\n\r\n<br>&nbsp;<font class=fsg>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd828_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("</td></tr>\r\n\r\n<Tr><Td align=right>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1715_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("<font class=ft><font color=#99ffff>*</font></font>&nbsp;</td><td>&nbsp;<select name=timezone class=pic>\r\n");
                              // Timezone options run from -2350 to 2350 in steps of 50, which
                              // gives 95 values. The select has no blank option, so the browser
                              // always posts one of them.
                              fromNumber = -2350.0D;
                              toNumber = 2350.0D;
                              stepNumber = 50.0D;
                              asc = stepNumber > 0.0D;
                              if (stepNumber != 0.0D) {
                                 VariableReference variableReference = VariableInterpreter.getVariableReference(pc, "i");
                                 variableReference.set(fromNumber);
                                 double temp = fromNumber;

                                 while(asc ? !(temp > toNumber) : temp >= toNumber) {
                                    pc.write("\r\n\r\n");
                                    if (Operator.compare(pc.us().get(KeyConstants._I), 0.0D) < 0) {
                                       // TEMPI takes the absolute value so the four-digit mask
                                       // yields plain digits for Left and Right to split.
                                       pc.us().set(this.keys[30], Operator.multiplyRef(pc.us().get(KeyConstants._I), ConstantsDouble.__1));
                                    } else {
                                       pc.us().set(this.keys[30], pc.us().get(KeyConstants._I));
                                    }

                                    pc.write("\r\n");
                                    pc.us().set(this.keys[30], NumberFormat.call(pc, pc.us().get(this.keys[30]), "0000"));
                                    pc.write("\r\n\r\n<option value=");
                                    pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                                    pc.write(" ");
                                    // The option equal to the row's P_TIMEZONE is marked selected;
                                    // its value keeps the sign.
                                    if (Operator.compare(pc.us().get(this.keys[32]), pc.us().get(KeyConstants._I)) == 0) {
                                       pc.write("selected");
                                    }

                                    pc.write(">");
                                    // The sign is written separately because TEMPI lost it above,
                                    // so -550 shows as "- 05:50 GMT" and 0 as "+ 00:00 GMT".
                                    if (Operator.compare(pc.us().get(KeyConstants._I), 0.0D) < 0) {
                                       pc.write("-");
                                    } else {
                                       pc.write("+");
                                    }

                                    pc.write(" ");
                                    pc.write(Left.call(pc, Caster.toString(pc.us().get(this.keys[30])), 2.0D));
                                    pc.write(":");
                                    pc.write(Right.call(pc, Caster.toString(pc.us().get(this.keys[30])), 2.0D));
                                    pc.write(" GMT</option>\r\n");
                                    temp += stepNumber;
                                    variableReference.set(temp);
                                 }
                              }

                              pc.write("\r\n</select>\r\n<br>&nbsp;<font class=fsg>");
                              pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd829_" + Caster.toString(pc.us().get(this.keys[0]))})));
                              pc.write("\r\n</td></tr>\r\n\r\n");
                           } while(cftag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cftag.doCatch(t);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cftag.doFinally();
                        }
                     }

                     if (cftag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cftag);
                  }

                  pc.write("\r\n<img src=");
                  // IDIR is written as the image path prefix without escaping.
                  pc.write(Caster.toString(pc.us().get(this.keys[33])));
                  pc.write("sp_.gif height=5 width=1><br>\r\n<input type=button value=\"");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd830_" + Caster.toString(pc.us().get(this.keys[0]))})));
                  pc.write("\" onclick=\"document.location='i.cfm?");
                  // RANURL goes through JSStringFormat and then HTMLEditFormat because it sits in
                  // a JavaScript string inside an HTML attribute.
                  pc.write(HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[24])))));
                  pc.write("f=option';\" > <input type=submit value=\"");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd831_" + Caster.toString(pc.us().get(this.keys[0]))})));
                  // The submit button posts the whole form, including the password input when
                  // shown, which is what triggers the update step on the next request.
                  pc.write("\"><br>\r\n</form>\r\n\r\n<br><br>\r\n<table width=350 class=tranbox><tr class=tranbox2><td class=fs>\r\n");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd832_" + Caster.toString(pc.us().get(this.keys[0]))})));
                  pc.write("\r\n<br><br>\r\n");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd833_" + Caster.toString(pc.us().get(this.keys[0]))})));
                  pc.write("\r\n</td></tr></table>\r\n\r\n");
               } finally {
                  pc.outputEnd();
               }
            }
         } finally {
            // Restores the row saved before the loop and removes the query, so lookups after the
            // loop no longer see its columns.
            p_query.go(savedRow, pcId);
            pc.us().removeQuery();
            // Returns the iterator to its pool; this runs even when the loop body throws.
            NumberIterator.release(p_iterator);
         }
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page defines no functions, so there is nothing to dispatch and null is returned.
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
    * With no functions there are no argument defaults of its own, so the caller's default is
    * returned unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }
}
