/*
 * Renders an email validation page driven by url.ID and url.CODE. After a header, it either
 * reports bad input or looks up the user's stored validation code and server with a cfquery whose
 * result is named get. When a row exists and its code matches url.CODE, it marks the user
 * confirmed, stamps the validation time, updates a referral row in a second datasource whose
 * Database and Lock errors are tolerated, and shows a success message. Every path ends with a
 * login link that gains an se parameter only when get.server is present and non-empty. The
 * datasource name is read from variables.DS.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.other.DeleteClientVariable;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

public final class validateemail_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   private Collection.Key[] keys;
   private CIPage[] subs;

   public validateemail_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // The page declares no functions, so the udfs array is empty.
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1588127228980L;
   }

   public final long getSourceLength() {
      return 2209L;
   }

   public final long getCompileTime() {
      return 1588127238232L;
   }

   public final int getHash() {
      return 1740042110;
   }

   public final Object call(PageContext pc) throws Throwable {
      // outputStart and outputEnd bracket each block of markup written as output, and the finally
      // keeps them paired even if writing throws.
      pc.outputStart();

      try {
         pc.write("\r\n<b>Email Validation</b><br><br><br>\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // ParameterExists takes the variable path as a string. Both URL parameters must be present,
      // or the final else shows the click-error message.
      if (ParameterExists.call(pc, "url.ID") && ParameterExists.call(pc, "url.CODE")) {
         pc.write("\r\n\t");
         // id and code must both be numeric and contain no spaces
         boolean invalidInput = Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0
               || Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[0])), "NO") == 0
               || Operator.ct(pc.urlScope().get(KeyConstants._ID), " ")
               || Operator.ct(pc.urlScope().get(this.keys[0]), " ");
         // A false IsNumeric result compares equal to the string NO. For example, ID=42 with
         // CODE=9 passes, while CODE=9x fails IsNumeric and an ID containing a space fails the
         // contains check; both failures land in this first error message.
         if (invalidInput) {
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               pc.write("Sorry but you click incorrectly, this can be caused by your email software or provider.<br>To validate your account: Login, Goto Options > Account Details > Enter your validation code there.");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         } else {
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               // The query tag is obtained with use and handed back with reuse in the inner
               // finally. Its whole lifecycle of doStartTag, body passes, doAfterBody, doEndTag
               // and doFinally runs between those two calls.
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/validateemail.cfm:9");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[1]));
                  // Naming the result get stores it in the variables scope, where the record-count
                  // check, the code comparison and the login link read it.
                  query.setName("get");
                  int startResult = query.doStartTag();
                  // The body loop builds the SQL text from literal fragments via write and the url
                  // ID via writePSQ. It repeats only while doAfterBody asks for another pass.
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select (select server from `user` where id=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                           pc.write(") as server,code from user_validate where userid=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        query.doCatch(t);
                     } finally {
                        // A body pushed by initBody is popped unless the start result was
                        // EVAL_BODY_INCLUDE, which writes straight to the current output.
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  // A SKIP_PAGE end result stops the rest of the page by throwing an Abort.
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            // A zero record count means there is no validation row for this ID, so nothing is
            // updated.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0.0) == 0) {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("Sorry but you click incorrectly.<br>Maybe you have already validated your email ?<br>Login to your account to check.");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[0]), pc.urlScope().get(this.keys[0])) != 0) {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("Sorry but validation code provided is not correct. This can be caused by your email software or provider.<br>To validate your account: Login, Goto Options > Account Details > Enter your validation code there.");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  // Both updates share one query body. The user row gets confirmflag=1 and the
                  // validation row gets the current time in datetime2, and both are keyed by the
                  // url ID.
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/validateemail.cfm:15");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[1]));
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              pc.write("update `user` set confirmflag=1 where id=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                              pc.write(";\r\n\t\t\t update user_validate set datetime2=");
                              pc.writePSQ(Caster.toString(Now.call(pc)));
                              pc.write(" where userid=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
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
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               // The current catch value is saved so the finally can restore it after the error
               // handling below replaces it.
               PageException oldCatch = pc.getCatch();

               // referral log update; database and lock errors are swallowed
               try {
                  pc.outputStart();

                  try {
                     Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/validateemail.cfm:17");

                     try {
                        query.hasBody(true);
                        // The referral update targets a separate datasource named after
                        // variables.DS with _log appended, so ucc becomes ucc_log.
                        query.setDatasource(Caster.toString(pc.us().get(this.keys[1])).concat("_log"));
                        int startResult = query.doStartTag();
                        if (startResult != Tag.SKIP_BODY) {
                           pc.initBody(query, startResult);

                           try {
                              do {
                                 pc.write("update stat_referral set confirmflag=1 where userid=");
                                 pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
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
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(query);
                     }
                  } finally {
                     pc.outputEnd();
                  }
               } catch (Throwable t) {
                  // Aborts pass through untouched, so a SKIP_PAGE stop inside the block still ends
                  // the page.
                  if (Abort.isAbort(t)) {
                     throw t;
                  }

                  PageException pe = Caster.toPageException(t);
                  // Database and Lock errors are recorded with setCatch and swallowed, so the
                  // success message still appears. Any other error type is recorded and rethrown,
                  // which skips the rest of the page.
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

               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("Congratulations you have successfully validated your game account email.");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\r\n\t\t\t");
               // The client variable ADGAOFLAG is deleted and a zero-size image tag is written
               // only when that variable exists, so the image appears once per time the flag is
               // set.
               if (ParameterExists.call(pc, "client.ADGAOFLAG")) {
                  pc.write("\r\n\t\t\t\t");
                  DeleteClientVariable.call(pc, "adgaoflag");
                  pc.write("\r\n\t\t\t\t");
                  pc.outputStart();

                  try {
                     pc.write("<img src=\"http://www.game-advertising-online.com/index.php?section=convert&id=1\" border=\"0\" height=0 width=0>");
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            pc.write("Sorry but you click incorrectly, this can be caused by your email software or provider.<br>To validate your account: Login, Goto Options > Account Details > Enter your validation code there.");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n\r\n");
      pc.outputStart();

      try {
         pc.write("\r\n<bR><br><br><a href=i.cfm?p=login");
         // se is appended only when get.server exists and has a length above 0. For example,
         // server 3 yields i.cfm?p=login&se=3.
         if (ParameterExists.call(pc, "GET.SERVER") && Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[2])), 0.0) > 0) {
            pc.write("&se=");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[2])));
         }

         pc.write(">Click here to login</a>\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * With no functions or threads on this page, these hooks return null, do nothing, or hand back
    * the default unchanged.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * keys[0] is both the CODE column and URL name, keys[1] the DS variable that names the
    * datasource, and keys[2] the SERVER column of get.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("CODE"), KeyImpl.intern("DS"), KeyImpl.intern("SERVER")};
   }
}
