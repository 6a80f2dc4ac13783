/*
 * Renders the main frame of a browser game on the Lucee runtime as one top-down pass in call().
 * The pass reads CGI, URL, session, client, application and server scope values, and keeps values
 * for later steps through us(). With cfoutput-only mode on, the query string is screened first;
 * then exactly one case runs: an empty page when url.F is absent or fails the path checks, a
 * timeout redirect when session or client state is missing, a session wipe on a forced logout, or
 * the main case. The main case reloads the player's resources, waits on named application locks,
 * keeps per-hour hit counts and per-user usage rows in a log datasource, filters url.F by account
 * state and includes f_<F>.cfm inside the frame markup and resource bar. Every scope key comes
 * from the positional keys table that initKeys fills in the constructor, so call() depends on that
 * table's order.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.GetTickCount;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.dt.DateTime;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Final page class that the runtime builds with its PageSource and then runs through call(). Its
 * fields hold only the key table and the empty import and function arrays, and call() never writes
 * to them. All per-request data therefore lives in the scopes of the PageContext passed in, not in
 * this object.
 */
public final class f_cfm$cf extends PageImpl {
   /**
    * Import table set in the constructor; it stays empty, and getImportDefintions builds a fresh
    * empty array instead of returning this field.
    */
   private final ImportDefintion[] imports;
   /**
    * Table of interned scope keys filled by initKeys. call() addresses every scope entry by
    * position as keys[n], so the order in initKeys is part of the contract: keys[7] is USERID,
    * keys[9] is userid and keys[69] is CREDIT. Inserting a name in the middle would shift every
    * later index, so new names belong at the end. CFML scope keys compare case-insensitively, so
    * keys[12] credit and keys[69] CREDIT reach the same session entry.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Builds the key table first so keys is ready before the runtime can invoke call(). The page
    * declares no imports and no user functions, which is why udfs is an empty array and the
    * function and thread entry points further down do nothing of substance. The PageSource is
    * stored last through the inherited setter.
    */
   public f_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * Fixed metadata value returned to the runtime. getSourceLastModified, getSourceLength,
    * getCompileTime and getHash below likewise return constants rather than reading anything.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1588173009926L;
   }

   public final long getSourceLength() {
      return 24280L;
   }

   public final long getCompileTime() {
      return 1588173170023L;
   }

   public final int getHash() {
      return -601125940;
   }

   /**
    * Runs the whole request for this page and returns null; the response is produced only through
    * writes on context. The method turns on cfoutput-only mode, walks one if/else-if chain over
    * five exclusive cases, and turns the mode off again. Every nested tag follows the same
    * lifecycle: use() obtains it, setters apply attributes, doStartTag, initBody, doAfterBody and
    * popBody drive the body, doEndTag may abort the page, and reuse() in finally releases the tag
    * even when a step throws.
    */
   public final Object call(PageContext context) throws Throwable {
      // With enablecfoutputonly set to yes, literal text written outside outputStart/outputEnd
      // regions is suppressed. The many bare whitespace writes in this method therefore produce no
      // output, and only the bracketed regions reach the response. The matching settingEnd near
      // the end switches the mode back.
      Setting setting = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/f.cfm:1");

      try {
         setting.hasBody(false);
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // A doEndTag result of SKIP_PAGE ends the page through an Abort. Every tag below repeats
         // this check, and its finally hands the tag back through reuse() whether or not the abort
         // fires.
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)context).reuse(setting);
      }

      context.write("\r\n");
      // Copies application.DS into us() under DS. The queries below pass this value as their
      // datasource, and the logging queries append _log to it, so a DS of game gives game_log.
      context.us().set(this.keys[0], context.applicationScope().get(this.keys[0]));
      context.write("\r\n\r\n\t");
      // suspicious query strings are reported by mail and redirected to the summary page
      if (Operator.ct(context.cgiScope().get(this.keys[1]), "update") || Operator.ct(context.cgiScope().get(this.keys[1]), "delete") || Operator.ct(context.cgiScope().get(this.keys[1]), "insert") || Operator.ct(context.cgiScope().get(this.keys[1]), "drop") || Operator.ct(context.cgiScope().get(this.keys[1]), "create") || Operator.ct(context.cgiScope().get(this.keys[1]), "update") || Operator.ct(context.cgiScope().get(this.keys[1]), "alter") || Operator.ct(context.cgiScope().get(this.keys[1]), "fetch") || Operator.ct(context.cgiScope().get(this.keys[1]), "grant") || Operator.ct(context.cgiScope().get(this.keys[1]), "[") || Operator.ct(context.cgiScope().get(this.keys[1]), "]") || Operator.ct(context.cgiScope().get(this.keys[1]), " ") || Operator.ct(context.cgiScope().get(this.keys[1]), "%20") || Operator.ct(context.cgiScope().get(this.keys[1]), "'") || Operator.ct(context.cgiScope().get(this.keys[1]), ";") || Operator.ct(context.cgiScope().get(this.keys[1]), "--") || Operator.ct(context.cgiScope().get(this.keys[1]), "\"") || Operator.ct(URLDecode.call(context, Caster.toString(context.cgiScope().get(this.keys[1]))), "%") || Operator.ct(context.cgiScope().get(this.keys[1]), "%25")) {
         // Reached when any one Operator.ct test on cgi.QUERY_STRING matches a listed token, or
         // the URL-decoded copy matches a percent sign; the tests are joined with ||, so a single
         // hit is enough. The request does not stop after this block: it carries on through the
         // five-case chain with url.F already overwritten.
         context.write("\r\n\t\t");
         // The mail body is built inside an output region because cfoutput-only mode is on.
         // Without outputStart, the body text written in the loop below would be suppressed.
         context.outputStart();

         try {
            // cfmail with type HTML and literal sender, recipient and subject. Changing who
            // receives the report means editing these setters, because nothing is read from a
            // scope for them.
            Mail mail = (Mail)((PageContextImpl)context).use("lucee.runtime.tag.Mail", "cfmail", 0, "/var/www/html/ucc/f.cfm:5");

            try {
               mail.setFrom("server@mail.example");
               mail.setTo("admin@mail.example");
               mail.setSubject("Hack URL Insert");
               mail.setType("HTML");
               int doStartTag = mail.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  // When doStartTag asks for a buffered body, initBody routes the writes in the
                  // loop into the tag's body content rather than the response, and that buffered
                  // text becomes the mail body. The loop repeats only while doAfterBody returns
                  // EVAL_BODY_AGAIN.
                  context.initBody(mail, doStartTag);

                  try {
                     do {
                        context.write("\r\n\t\t");
                        // The report lists the current time, then cgi.REMOTE_ADDR,
                        // cgi.CF_TEMPLATE_PATH and cgi.SERVER_NAME. Each entry ends in a <br>
                        // because the mail type is HTML.
                        context.write(Caster.toString(Now.call(context)));
                        context.write("<br>\r\n\t\tIP: ");
                        context.write(Caster.toString(context.cgiScope().get(this.keys[2])));
                        context.write("<br>\r\n\t\t(Admin) ");
                        context.write(Caster.toString(context.cgiScope().get(this.keys[3])));
                        context.write(" . http://");
                        context.write(Caster.toString(context.cgiScope().get(this.keys[4])));
                        if (Operator.compare(context.cgiScope().get(this.keys[1]), "") != 0) {
                           context.write("?");
                           context.write(Caster.toString(context.cgiScope().get(this.keys[1])));
                        }

                        context.write("<br>\r\n\t\t");
                        // The referrer line is added only when cgi.HTTP_REFERER exists and is
                        // non-blank after Trim, so a header of only spaces produces no from: line.
                        if (ParameterExists.call(context, "cgi.HTTP_REFERER") && Operator.compare(Len.call(context, Trim.call(context, Caster.toString(context.cgiScope().get(this.keys[5])))), 0.0) > 0) {
                           context.write("from: ");
                           context.write(Caster.toString(context.cgiScope().get(this.keys[5])));
                           context.write("<br>");
                        }

                        context.write("\r\n\t\t");
                        // Session details are added only when present, so a visitor without a
                        // session still gets a report. USERNAME prints as Empire Name, and the
                        // USERID check below prints as Empire ID.
                        if (ParameterExists.call(context, "session.USERNAME")) {
                           context.write("Empire Name = ");
                           context.write(Caster.toString(context.sessionScope().get(this.keys[6])));
                           context.write("<br>");
                        }

                        context.write("\r\n\t\t");
                        if (ParameterExists.call(context, "session.USERID")) {
                           context.write("Empire ID = ");
                           context.write(Caster.toString(context.sessionScope().get(this.keys[7])));
                           context.write("<br>");
                        }

                        context.write("\r\n\t\t");
                     } while(mail.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } finally {
                     // popBody is skipped for EVAL_BODY_INCLUDE because initBody pushes a body
                     // buffer only in the buffered case. Popping unconditionally would unbalance
                     // the writer stack; every bodied tag below repeats this rule.
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }
                  }
               }

               if (mail.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(mail);
            }
         } finally {
            // outputEnd sits in finally so the output region closes even if the mail tag throws or
            // aborts.
            context.outputEnd();
         }

         context.write("\r\n\t\t");
         // Forcing url.F to di_summary means the include near the end loads f_di_summary.cfm
         // instead of the page the query asked for. di_summary is also one of the values the
         // inactive-account filter further down keeps.
         context.urlScope().set(KeyConstants._F, "di_summary");
         context.write("\r\n\t");
      }

      context.write("\r\n\r\n");
      // First case: ParameterExists returns false when url.F is absent, and in CFML that false
      // compares equal to the string NO. The response is then only a styled, empty body. No
      // session, database or lock work happens on this path.
      if (Operator.compare(ParameterExists.call(context, "url.F"), "NO") == 0) {
         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write("\r\n<style>\r\nBODY, p, pre, table { color: #e2e2e2; font-family: Arial, Helvetica, sans-serif; font-size: 11px; }\r\nbody { background-color:transparent; visibility: inherit; scrollbar-3dlight-color: #444444;\r\nscrollbar-arrow-color: silver;\r\nscrollbar-darkshadow-color: #444444;\r\nscrollbar-face-color: #5b5b5b;\r\nscrollbar-highlight-color: silver;\r\nscrollbar-shadow-color: black;\r\nscrollbar-track-color: #444444;}\r\n</style>\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 style=\"visibility: inherit;\">&nbsp;</body>\r\n\t");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      } else if (Operator.compare(context.urlScope().get(KeyConstants._F), "") == 0 || Operator.ct(context.urlScope().get(KeyConstants._F), "/") || Operator.ct(context.urlScope().get(KeyConstants._F), "..") || Operator.ct(context.urlScope().get(KeyConstants._F), "\\") || Operator.ct(context.urlScope().get(KeyConstants._F), " ")) {
         // Second case: url.F is later joined into the include name f_<F>.cfm. Requests whose
         // url.F is empty, or meets one of the Operator.ct checks for /, .., backslash or a space,
         // stop here with the same empty styled body instead of reaching that include.
         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write("\r\n<style>\r\nBODY, p, pre, table { color: #e2e2e2; font-family: Arial, Helvetica, sans-serif; font-size: 11px; }\r\nbody { background-color:transparent; visibility: inherit; scrollbar-3dlight-color: #444444;\r\nscrollbar-arrow-color: silver;\r\nscrollbar-darkshadow-color: #444444;\r\nscrollbar-face-color: #5b5b5b;\r\nscrollbar-highlight-color: silver;\r\nscrollbar-shadow-color: black;\r\nscrollbar-track-color: #444444;}\r\n</style>\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 style=\"visibility: inherit;\">&nbsp;</body>\r\n\t");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\r\n");
      } else if (Operator.compare(ParameterExists.call(context, "session.USERID"), "NO") == 0 || Operator.compare(ParameterExists.call(context, "session.LANGUAGE"), "NO") == 0 || Operator.compare(ParameterExists.call(context, "client.FIREFOXFLAG"), "NO") == 0) {
         // Third case: without session.USERID, session.LANGUAGE or client.FIREFOXFLAG the frame
         // cannot be built. The top window is sent to the timeout page on load, and again through
         // a 1000 ms timer.
         context.write("\r\n\t");
         context.outputStart();

         try {
            context.write("<body onload=\"top.document.location='i.cfm?p=timeout'\"></body><script>setTimeout('top.document.location=\"i.cfm?p=timeout\"',1000);</script>");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n");
      } else if (ParameterExists.call(context, "session.USERID") && Caster.toBooleanValue(context.getFunction(context.applicationScope(), this.keys[8], new Object[]{Caster.toString(context.sessionScope().get(this.keys[9])).concat("_LOGOUT")})) && Caster.toBooleanValue(context.getFunction(context.sessionScope(), this.keys[8], new Object[]{Caster.toString(context.sessionScope().get(this.keys[9])).concat("_CODE")})) && Operator.compare(context.sessionScope().get(KeyImpl.init(Caster.toString(context.sessionScope().get(this.keys[9])).concat("_CODE"))), context.applicationScope().get(KeyImpl.init(Caster.toString(context.sessionScope().get(this.keys[9])).concat("_LOGOUT")))) != 0) {
         // Fourth case, a forced logout, using KeyExists as a member function named by keys[8].
         // With session userid 42, application.42_LOGOUT and session.42_CODE must both exist and
         // hold different values. The next request then falls into the timeout case, because
         // session.USERID is gone. Equal values let the request continue to the main case.
         context.write("\r\n\t ");
         // The application entry is removed before the session is cleared because its name is
         // built from session.userid, which StructClear would erase.
         StructDelete.call(context, Caster.toStruct(context.applicationScope()), Caster.toString(context.sessionScope().get(this.keys[9])).concat("_LOGOUT"));
         context.write("\r\n\t ");
         StructClear.call(context, Caster.toStruct(context.sessionScope()));
         context.write("\r\n");
      } else {
         context.write("\r\n");
         if (Operator.compare(1.0, 1.0) == 0) {
            context.write("\r\n\t");
            // Refreshes DS from the application scope right before userc runs; userc passes this
            // value unchanged as its datasource.
            context.us().set(this.keys[0], context.applicationScope().get(this.keys[0]));
            context.write("\r\n\t");
            context.outputStart();

            try {
               // userc reads credit, planetlost and food for session.USERID. The results are
               // copied into the session below, so the resource bar compares fresh values against
               // the X-prefixed copies kept from the previous render.
               Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:56");

               try {
                  // hasBody(true) comes before doStartTag because the SQL text is produced by the
                  // body loop below, not by an attribute.
                  query.hasBody(true);
                  query.setDatasource(context.us().get(this.keys[0]));
                  query.setName("userc");
                  int doStartTag = query.doStartTag();
                  if (doStartTag != Tag.SKIP_BODY) {
                     context.initBody(query, doStartTag);

                     try {
                        do {
                           context.write("select credit,planetlost,food from `user` where id=");
                           context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[7])));
                        } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        // Errors inside the query body go to the Query tag's doCatch. doFinally
                        // runs after the body buffer is popped, and every bodied tag below repeats
                        // this catch and finally pairing.
                        query.doCatch(t);
                     } finally {
                        if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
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
            // Session planetlost, credit and food take the values read by userc. Because keys are
            // case-insensitive, these are the same entries the resource bar later reads as
            // PLANETLOST, CREDIT and FOOD.
            context.sessionScope().set(this.keys[10], context.get(context.us().getCollection(this.keys[11]), this.keys[10]));
            context.write("\r\n\t");
            context.sessionScope().set(this.keys[12], context.get(context.us().getCollection(this.keys[11]), this.keys[12]));
            context.write("\r\n\t");
            context.sessionScope().set(this.keys[13], context.get(context.us().getCollection(this.keys[11]), this.keys[13]));
            context.write("\r\n\r\n\t");
            // For session userid 42 this tests whether application.Ref42 exists. If so, credit and
            // food are taken from userc once more and Ref42 is deleted, so the entry is consumed
            // by the request that finds it.
            if (Caster.toBooleanValue(context.getFunction(context.applicationScope(), this.keys[8], new Object[]{"Ref".concat(Caster.toString(context.sessionScope().get(this.keys[9])))}))) {
               context.write("\r\n\t\t");
               context.sessionScope().set(this.keys[12], context.get(context.us().getCollection(this.keys[11]), this.keys[12]));
               context.write("\r\n\t\t");
               context.sessionScope().set(this.keys[13], context.get(context.us().getCollection(this.keys[11]), this.keys[13]));
               context.write("\r\n\t\t");
               StructDelete.call(context, Caster.toStruct(context.applicationScope()), "Ref".concat(Caster.toString(context.sessionScope().get(this.keys[9]))));
               context.write("\r\n\t");
            }

            context.write("\r\n");
         }

         context.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
         // Builds url.RANURL from a random whole number between 1 and 9999999 written in base 36,
         // keeping its last four characters between ampersands. For example, 1295 is zz in base
         // 36, giving &zz&, and 1679615 is zzzz, giving &zzzz&.
         context.urlScope().set(this.keys[14], "&".concat(Right.call(context, FormatBaseN.call(context, RandRange.call(context, 1.0, 9999999.0), 36.0), 4.0)).concat("&"));
         context.write("\r\n");
         // drop is one of the tokens the opening screen tests the query string against. That exact
         // result is therefore replaced by the last four decimal digits of a new random number, so
         // 1234567 gives &4567&.
         if (Operator.compare(context.urlScope().get(this.keys[14]), "&drop&") == 0) {
            context.urlScope().set(this.keys[14], "&".concat(Right.call(context, Caster.toString(Caster.toRef(RandRange.call(context, 1.0, 9999999.0))), 4.0)).concat("&"));
         }

         context.write("\r\n\r\n");
         // I_PAGELOAD keeps the start tick count in milliseconds. The pageload script near the end
         // evaluates (now - start)/1000, so a start of 5000 and an end of 6250 show 1.250 with the
         // ___.000 mask.
         context.us().set(this.keys[15], Caster.toRef(GetTickCount.call(context)));
         context.write("\r\n");
         context.us().set(this.keys[16], ConstantsDouble._1);
         context.write("\r\n");
         // XW takes session.LANGUAGE and is appended to application entry names to pick
         // per-language text. A language value en makes the heading lookup read
         // application.langc2621_en.
         context.us().set(this.keys[17], context.sessionScope().get(this.keys[18]));
         context.write("\r\n\r\n\r\n");
         // Read-only lock named application.APPLICATIONNAME plus _s_loadvar, with a two-second
         // timeout. Read-only holders of one name share the lock, so only an exclusive holder
         // elsewhere makes this wait.
         Lock startFlagLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:83");

         try {
            startFlagLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_s_loadvar"));
            startFlagLock.setType("ReadOnly");
            startFlagLock.setTimeout("2");
            startFlagLock.setId("70174");
            int doStartTag = startFlagLock.doStartTag();
            if (doStartTag != Tag.SKIP_BODY) {
               context.initBody(startFlagLock, doStartTag);

               try {
                  do {
                     context.write("\r\n\t");
                     // TEMP_SERVERSTARTFLAG is set to 1 only when both application.SERVERSTARTFLAG
                     // and application.NICEHIT_0_TESTHIT_DATETIME exist at the moment the lock is
                     // held.
                     if (ParameterExists.call(context, "application.SERVERSTARTFLAG") && ParameterExists.call(context, "application.NICEHIT_0_TESTHIT_DATETIME")) {
                        context.us().set(this.keys[20], ConstantsDouble._1);
                     }

                     context.write("\r\n");
                  } while(startFlagLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable t) {
                  // An error in the lock body, such as a missing application entry, goes to the
                  // Lock tag's doCatch; the flag then simply stays unset.
                  startFlagLock.doCatch(t);
               } finally {
                  if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                     context.popBody();
                  }

                  startFlagLock.doFinally();
               }
            }

            if (startFlagLock.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)context).reuse(startFlagLock);
         }

         context.write("\r\n\r\n");
         // TEMP_SERVERSTARTFLAG exists only if the locked check above set it. When it is missing,
         // the request includes s_loadvar.cfm and skips the whole rendering branch below, going
         // straight to the trailing scripts and the settingEnd reset.
         if (Operator.compare(ParameterExists.call(context, "TEMP_SERVERSTARTFLAG"), "NO") == 0) {
            context.write("\r\n\t");
            context.doInclude("s_loadvar.cfm", false);
            context.write("\r\n");
         } else {
            context.write("\r\n\r\n\t");
            // Everything that renders the frame runs inside this read-only lock on the same
            // _s_loadvar name, now with a five-second timeout. An exclusive lock of that name held
            // elsewhere holds back rendering until it is released.
            Lock loadVarLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:91");

            try {
               loadVarLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_s_loadvar"));
               loadVarLock.setType("readonly");
               loadVarLock.setTimeout("5");
               loadVarLock.setId("97454");
               int doStartTag = loadVarLock.doStartTag();
               if (doStartTag != Tag.SKIP_BODY) {
                  context.initBody(loadVarLock, doStartTag);

                  try {
                     do {
                        context.write("\r\n\t\t\r\n\r\n");
                        // IDIR is the prefix for stylesheets, images and scripts. When
                        // client.IMAGELOC equals application.S_GC__IMAGESLOW it gets
                        // application.GTM in front; any other client value is used as-is; with no
                        // client value, GTM plus S_GC__IMAGESLOW is used. GTM /g/ and IMAGESLOW
                        // img/ give /g/img/ in the first and last cases.
                        if (ParameterExists.call(context, "client.IMAGELOC")) {
                           context.write("\r\n\t");
                           if (Operator.compare(context.clientScope().get(this.keys[21]), context.applicationScope().get(this.keys[22])) == 0) {
                              context.write("\r\n\t\t");
                              context.us().set(this.keys[23], Caster.toString(context.applicationScope().get(this.keys[24])).concat(Caster.toString(context.clientScope().get(this.keys[21]))));
                              context.write("\r\n\t");
                           } else {
                              context.write("\r\n\t\t");
                              context.us().set(this.keys[23], context.clientScope().get(this.keys[21]));
                              context.write("\r\n\t");
                           }

                           context.write("\r\n");
                        } else {
                           context.write("\r\n\t");
                           context.us().set(this.keys[23], Caster.toString(context.applicationScope().get(this.keys[24])).concat(Caster.toString(context.applicationScope().get(this.keys[22]))));
                           context.write("\r\n");
                        }

                        context.write("\r\n");
                        // FDIR is always GTM plus S_GC__IMAGESLOW, whatever the client setting,
                        // and is written into the page script as fdir.
                        context.us().set(this.keys[25], Caster.toString(context.applicationScope().get(this.keys[24])).concat(Caster.toString(context.applicationScope().get(this.keys[22]))));
                        context.write("\r\n\r\n\t\t");
                        // Rendering needs url.F, session.USERID, client.DOWNLOADFLAG and
                        // client.FIREFOXFLAG together. If any is absent, the else branch near the
                        // end chooses between the login include and the timeout redirect.
                        if (ParameterExists.call(context, "url.F") && ParameterExists.call(context, "session.USERID") && ParameterExists.call(context, "client.DOWNLOADFLAG") && ParameterExists.call(context, "client.FIREFOXFLAG")) {
                           context.write("\r\n\t\t\t");
                           // FRF, FRJ1, FRJ2, FRB1 and FRB2 are fixed strings that later fill the
                           // loadtop script value. They are joined with session PREMIUMFLAG and
                           // MENULVL in the order PREMIUMFLAG;FRF;MENULVL;FRJ1;FRJ2;FRB1;FRB2.
                           context.us().set(this.keys[26], "f.cfm");
                           context.write("\r\n\t\t\t");
                           context.us().set(this.keys[27], "top.b1.");
                           context.write("\r\n\t\t\t");
                           context.us().set(this.keys[28], "top.b2.");
                           context.write("\r\n\t\t\t");
                           context.us().set(this.keys[29], "target=b1");
                           context.write("\r\n\t\t\t");
                           context.us().set(this.keys[30], "target=b2");
                           context.write("\r\n\t\t\t");
                           // Every # is removed from url.F before further use, so pm#x becomes
                           // pmx; the ALL scope of Replace removes several marks in one call.
                           if (Operator.ct(context.urlScope().get(KeyConstants._F), "#")) {
                              context.urlScope().set(KeyConstants._F, Replace.call(context, Caster.toString(context.urlScope().get(KeyConstants._F)), "#", "", "ALL"));
                           }

                           context.write("\r\n\t\t\t");
                           // Without url.CISE the request runs hit counting, the session checks
                           // and the account-state filter. With url.CISE present, all of that is
                           // skipped and only ALLOWUSERTORUNFRFLAG is set.
                           if (Operator.compare(ParameterExists.call(context, "url.CISE"), "NO") == 0) {
                              context.write("\r\n\t\t\t\t\r\n\t\t\t\t");
                              // Hit counting runs only while application.SERVERLOG equals 1.
                              if (Operator.compare(context.applicationScope().get(this.keys[31]), 1.0) == 0) {
                                 // previousCatch is saved so the catch state can be restored in
                                 // finally after errors of the listed types are recorded and
                                 // swallowed.
                                 PageException previousCatch = context.getCatch();

                                 try {
                                    if (ParameterExists.call(context, "session.SERVER")) {
                                       // ATB_SERVER names the server in hit lock names,
                                       // application keys and log rows. It falls back to 0 when
                                       // the session has no SERVER value, so such requests share
                                       // the nicehit_0 entries.
                                       context.us().set(this.keys[32], context.sessionScope().get(this.keys[33]));
                                    } else {
                                       context.us().set(this.keys[32], ConstantsDouble._0);
                                    }

                                    // DATETIME is the current hour as text: DateFormat with
                                    // yyyy-mm-dd, a space, the hour from TimeFormat HH and :00, so
                                    // a request at 14:37 yields that day followed by 14:00.
                                    // RUNQUERY1 starts at 1 and stays 1 only when the application
                                    // holds no counter for this hour.
                                    context.us().set(this.keys[34], DateFormat.call(context, Now.call(context), "yyyy-mm-dd").concat(" ").concat(TimeFormat.call(context, Now.call(context), "HH")).concat(":00"));
                                    context.us().set(this.keys[35], ConstantsDouble._1);
                                    // Exclusive lock per application and server, named
                                    // APPLICATIONNAME_nicehit_<server> with a 20-second timeout.
                                    // It serialises every read-modify-write of the application
                                    // nicehit_<server>_testhit_* entries, and the seeding and
                                    // reset steps below take the same name.
                                    Lock hitReadLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:114");

                                    try {
                                       hitReadLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_nicehit_").concat(Caster.toString(context.us().get(this.keys[32]))));
                                       hitReadLock.setType("Exclusive");
                                       hitReadLock.setTimeout("20");
                                       hitReadLock.setId("72549");
                                       int doStartTag1 = hitReadLock.doStartTag();
                                       if (doStartTag1 != Tag.SKIP_BODY) {
                                          context.initBody(hitReadLock, doStartTag1);

                                          try {
                                             do {
                                                // When the cached hour in
                                                // application.nicehit_<server>_testhit_datetime
                                                // equals DATETIME, the in-memory counter
                                                // _testhit_hit rises by one. Id, count, hour and
                                                // last-run time are then copied into TEMPHITID,
                                                // TEMPHIT, TEMPDATETIME and LASTRUN while the lock
                                                // is still held, so the flush below works from one
                                                // snapshot.
                                                if (Operator.compare(Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_datetime")}), context.us().get(this.keys[34])) == 0) {
                                                   context.us().set(this.keys[35], ConstantsDouble._0);
                                                   context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit"), Operator.plusRef(Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit")}), ConstantsDouble._1));
                                                   context.us().set(this.keys[36], Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_id")}));
                                                   context.us().set(this.keys[37], Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit")}));
                                                   context.us().set(this.keys[38], Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_datetime")}));
                                                   context.us().set(this.keys[39], Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun")}));
                                                   // If the last flush was more than 120 seconds ago,
                                                   // the application last-run time moves to now at
                                                   // once. LASTRUN still holds the old time, so this
                                                   // request flushes below, while concurrent requests
                                                   // for the same server read the new time and skip the
                                                   // flush.
                                                   if (Operator.compare(DateDiff.call(context, "s", Caster.toDate(context.us().get(this.keys[39]), context.getTimeZone()), Now.call(context)), 120.0) > 0) {
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun"), Now.call(context));
                                                   }
                                                }
                                             } while(hitReadLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                          } catch (Throwable t) {
                                             hitReadLock.doCatch(t);
                                          } finally {
                                             if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                             }

                                             hitReadLock.doFinally();
                                          }
                                       }

                                       if (hitReadLock.doEndTag() == Tag.SKIP_PAGE) {
                                          throw Abort.newInstance(Abort.SCOPE_PAGE);
                                       }
                                    } finally {
                                       ((PageContextImpl)context).reuse(hitReadLock);
                                    }

                                    // A RUNQUERY1 still equal to 1 means the application held no
                                    // counter for this hour. testhit looks up this hour's row for
                                    // this server in the log datasource.
                                    if (Operator.compare(context.us().get(this.keys[35]), 1.0) == 0) {
                                       context.outputStart();

                                       try {
                                          Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:114");

                                          try {
                                             query.hasBody(true);
                                             // The log datasource name is DS with _log appended.
                                             // The hit and usage queries use it, while userc and
                                             // the ca query use DS alone.
                                             query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                             query.setName("testhit");
                                             int doStartTag1 = query.doStartTag();
                                             if (doStartTag1 != Tag.SKIP_BODY) {
                                                context.initBody(query, doStartTag1);

                                                try {
                                                   do {
                                                      context.write("\r\n\t\t\tSELECT id, datetime from hit where datetime=");
                                                      context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[34]), context.getTimeZone()))));
                                                      context.write(" and server=");
                                                      context.writePSQ(Caster.toString(context.us().get(this.keys[32])));
                                                      context.write(" LIMIT 0,1\r\n\t\t");
                                                   } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable t) {
                                                   query.doCatch(t);
                                                } finally {
                                                   if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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

                                       // A recordcount of 0 means no row exists yet for this hour
                                       // and server. The insert seeds amount with 1 for the
                                       // current request, and the select that follows refills
                                       // testhit with the new row so its id can be cached.
                                       if (Operator.compare(VariableUtilImpl.recordcount(context, context.us().getCollection(this.keys[40])), 0.0) == 0) {
                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:116");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         context.write("insert into hit (datetime, amount, server) values (");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[34]), context.getTimeZone()))));
                                                         context.write(", 1, ");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[32])));
                                                         context.write(")");
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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

                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:116");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                query.setName("testhit");
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         context.write("select id, datetime from hit where datetime=");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[34]), context.getTimeZone()))));
                                                         context.write(" and server=");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[32])));
                                                         context.write(" LIMIT 0,1");
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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
                                       }

                                       // After the lookup, the application entries for this server
                                       // are seeded under the same exclusive nicehit lock. This
                                       // keeps a concurrent flush from reading half-written
                                       // values.
                                       Lock hitParamLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:116");

                                       try {
                                          hitParamLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_nicehit_").concat(Caster.toString(context.us().get(this.keys[32]))));
                                          hitParamLock.setType("Exclusive");
                                          hitParamLock.setTimeout("20");
                                          hitParamLock.setId("44302");
                                          int doStartTag1 = hitParamLock.doStartTag();
                                          if (doStartTag1 != Tag.SKIP_BODY) {
                                             context.initBody(hitParamLock, doStartTag1);

                                             try {
                                                do {
                                                   // cfparam: last run defaults to now
                                                   Object lastRun = VariableInterpreter.getVariableEL(context, "application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun"), NullSupportHelper.NULL(context));
                                                   // getVariableEL returns the NULL marker when the
                                                   // entry is missing. Only then is the default used
                                                   // and the defaulted flag set before subparam applies
                                                   // the cfparam step with type any and no range,
                                                   // pattern or length.
                                                   boolean lastRunDefaulted = false;
                                                   if (NullSupportHelper.NULL(context) == lastRun) {
                                                      DateTime now;
                                                      if ((now = Now.call(context)) == null) {
                                                         throw new ExpressionException(new StringBuilder("The required parameter [").append("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun")).append("] was not provided.").toString());
                                                      }

                                                      lastRun = now;
                                                      lastRunDefaulted = true;
                                                   }

                                                   ((PageContextImpl)context).subparam("any", "application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun"), lastRun, Double.NaN, Double.NaN, null, -1, lastRunDefaulted);
                                                   // cfparam: hit counter defaults to "0"
                                                   Object hitCount = VariableInterpreter.getVariableEL(context, "application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit"), NullSupportHelper.NULL(context));
                                                   // The same missing-entry test is repeated for the
                                                   // counter. An existing count is kept untouched, so
                                                   // hits counted by other requests are not lost.
                                                   boolean hitCountDefaulted = false;
                                                   if (NullSupportHelper.NULL(context) == hitCount) {
                                                      String hitDefault = "0";
                                                      if (hitDefault == null) {
                                                         throw new ExpressionException(new StringBuilder("The required parameter [").append("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit")).append("] was not provided.").toString());
                                                      }

                                                      hitCount = hitDefault;
                                                      hitCountDefaulted = true;
                                                   }

                                                   ((PageContextImpl)context).subparam("any", "application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit"), hitCount, Double.NaN, Double.NaN, null, -1, hitCountDefaulted);
                                                   context.us().set(this.keys[39], "2000-01-01");
                                                   // With a row in testhit, the cached hour and row id
                                                   // come from its DATETIME and ID columns, and
                                                   // TEMPDATETIME takes the same hour. With no row, the
                                                   // cached hour is DATETIME and the id is an empty
                                                   // string.
                                                   if (Operator.compare(VariableUtilImpl.recordcount(context, context.us().getCollection(this.keys[40])), 0.0) != 0) {
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_datetime"), context.get(context.us().getCollection(this.keys[40]), this.keys[34]));
                                                      context.us().set(this.keys[38], context.get(context.us().getCollection(this.keys[40]), this.keys[34]));
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_id"), context.get(context.us().getCollection(this.keys[40]), KeyConstants._ID));
                                                   } else {
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_datetime"), context.us().get(this.keys[34]));
                                                      context.us().set(this.keys[38], "");
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_id"), "");
                                                   }
                                                } while(hitParamLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable t) {
                                                hitParamLock.doCatch(t);
                                             } finally {
                                                if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                   context.popBody();
                                                }

                                                hitParamLock.doFinally();
                                             }
                                          }

                                          if (hitParamLock.doEndTag() == Tag.SKIP_PAGE) {
                                             throw Abort.newInstance(Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)context).reuse(hitParamLock);
                                       }
                                    } else if (Operator.compare(DateDiff.call(context, "s", Caster.toDate(context.us().get(this.keys[39]), context.getTimeZone()), Now.call(context)), 120.0) > 0) {
                                       // Reached when this hour's counter was found above and
                                       // LASTRUN, copied before the refresh, lies more than 120
                                       // seconds back. An update adds TEMPHIT to the amount of row
                                       // TEMPHITID when TEMPDATETIME equals DATETIME and TEMPHIT
                                       // is non-empty, so amount 120 plus 37 leaves 157. Otherwise
                                       // a new row gets amount TEMPHIT and getnewhit reads back
                                       // its id.
                                       if (Operator.compare(context.us().get(this.keys[38]), context.us().get(this.keys[34])) == 0 && Operator.compare(Len.call(context, context.us().get(this.keys[37])), 0.0) > 0) {
                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:116");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         context.write("update hit set amount = amount + ");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[37])));
                                                         context.write(" where id = ");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[36])));
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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
                                       } else {
                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:116");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         // The new row records this hour, the snapshot count
                                                         // and the server, mirroring the seeding insert
                                                         // above, which used amount 1 instead.
                                                         context.write("insert into hit (datetime, amount, server) values (");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[34]), context.getTimeZone()))));
                                                         context.write(", ");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[37])));
                                                         context.write(", ");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[32])));
                                                         context.write(")");
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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

                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:116");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                // getnewhit fetches the id of the row just inserted
                                                // by matching hour and server, taking one row with
                                                // LIMIT 0,1.
                                                query.setName("getnewhit");
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         context.write("select id from hit where datetime=");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Caster.toDate(context.us().get(this.keys[34]), context.getTimeZone()))));
                                                         context.write(" and server=");
                                                         context.writePSQ(Caster.toString(context.us().get(this.keys[32])));
                                                         context.write(" LIMIT 0,1");
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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
                                       }

                                       // Resets the flush state under a 30-second exclusive lock
                                       // of the same name. TEMPHIT is subtracted rather than the
                                       // counter being zeroed, so hits counted by other requests
                                       // during the flush survive: a snapshot of 37 against a
                                       // counter now at 39 leaves 2.
                                       Lock hitResetLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:116");

                                       try {
                                          hitResetLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_nicehit_").concat(Caster.toString(context.us().get(this.keys[32]))));
                                          hitResetLock.setType("Exclusive");
                                          hitResetLock.setTimeout("30");
                                          hitResetLock.setId("53925");
                                          int doStartTag1 = hitResetLock.doStartTag();
                                          if (doStartTag1 != Tag.SKIP_BODY) {
                                             context.initBody(hitResetLock, doStartTag1);

                                             try {
                                                do {
                                                   // GETNEWHIT.ID exists only on the insert path above,
                                                   // so after an update the cached row id is left
                                                   // unchanged.
                                                   if (ParameterExists.call(context, "GETNEWHIT.ID")) {
                                                      context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_id"), context.get(context.us().getCollection(this.keys[41]), KeyConstants._ID));
                                                   }

                                                   // Last-run moves to now here as well, so the next
                                                   // flush for this server waits another 120 seconds
                                                   // from the end of this one.
                                                   context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_lastrun"), Now.call(context));
                                                   context.setVariable("application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit"), Operator.minusRef(Evaluate.call(context, new Object[]{"application.nicehit_".concat(Caster.toString(context.us().get(this.keys[32]))).concat("_testhit_hit")}), context.us().get(this.keys[37])));
                                                } while(hitResetLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable t) {
                                                hitResetLock.doCatch(t);
                                             } finally {
                                                if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                   context.popBody();
                                                }

                                                hitResetLock.doFinally();
                                             }
                                          }

                                          if (hitResetLock.doEndTag() == Tag.SKIP_PAGE) {
                                             throw Abort.newInstance(Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)context).reuse(hitResetLock);
                                       }
                                    }
                                 } catch (Throwable t) {
                                    // Abort is rethrown so page-ending signals pass through.
                                    // Application, Database, Template, Object, missingInclude,
                                    // Lock, Custom_type and Security errors are recorded with
                                    // setCatch and swallowed, so the page still renders without
                                    // hit counting. Any other type is recorded and rethrown.
                                    if (Abort.isAbort(t)) {
                                       throw t;
                                    }

                                    PageException pe = Caster.toPageException(t);
                                    if (pe.typeEqual("Application")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("Database")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("Template")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("Object")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("missingInclude")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("Lock")) {
                                       context.setCatch(pe, true, true);
                                    } else if (pe.typeEqual("Custom_type")) {
                                       context.setCatch(pe, true, true);
                                    } else {
                                       if (!pe.typeEqual("Security")) {
                                          context.setCatch(pe, false, true);
                                          throw pe;
                                       }

                                       context.setCatch(pe, true, true);
                                    }
                                 } finally {
                                    // Restores the catch state saved before the try, so an error
                                    // swallowed here does not remain the current catch for later
                                    // code.
                                    context.setCatch(previousCatch);
                                 }
                              }

                              context.write("\r\n\r\n\t\t\t\t\r\n\t\t\t\t");
                              // Once session.PASSWORDCHECK is more than 60 seconds old, usage is
                              // logged and s_i_session.cfm is included. Otherwise, once
                              // session.PASSWORD2CHECK is more than 5 seconds old, this user's
                              // cluster entry is checked. At 70 seconds the first branch runs; at
                              // 30 seconds with PASSWORD2CHECK 8 seconds old, the second runs.
                              if (Operator.compare(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(this.keys[42]), context.getTimeZone()), Now.call(context)), 60.0) > 0) {
                                 context.write("\r\n\t\t\t\t\t");
                                 // Usage logging needs session.USAGEDATETIME to exist and
                                 // application.SERVERLOG to equal 1, the same switch that gates
                                 // hit counting.
                                 if (ParameterExists.call(context, "session.USAGEDATETIME") && Operator.compare(context.applicationScope().get(this.keys[31]), 1.0) == 0) {
                                    PageException previousCatch = context.getCatch();

                                    try {
                                       // A gap of more than five minutes since USAGEDATETIME
                                       // starts a new stat_usage row with from and to set to now
                                       // and duration 1. Smaller gaps extend the current row
                                       // through the update branch instead.
                                       if (Operator.compare(DateDiff.call(context, "n", Caster.toDate(context.sessionScope().get(this.keys[43]), context.getTimeZone()), Now.call(context)), 5.0) > 0) {
                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:120");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         context.write("insert into stat_usage (userid, usefrom, useto, duration, server) values (");
                                                         context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[7])));
                                                         context.write(", ");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                                                         context.write(", ");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, Now.call(context))));
                                                         context.write(", 1, ");
                                                         context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[33])));
                                                         context.write(")");
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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

                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:120");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                query.setName("getusage");
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         // The user's highest stat_usage id is stored in
                                                         // session.USAGEID. USAGEDATETIMESTART becomes now,
                                                         // and the update branch then targets that id and
                                                         // measures duration from that start.
                                                         context.write("select max(id) as id from stat_usage where userid=");
                                                         context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[7])));
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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

                                          context.sessionScope().set(this.keys[44], context.get(context.us().getCollection(this.keys[45]), KeyConstants._ID));
                                          context.sessionScope().set(this.keys[46], Now.call(context));
                                       } else {
                                          context.outputStart();

                                          try {
                                             Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:120");

                                             try {
                                                query.hasBody(true);
                                                query.setDatasource(Caster.toString(context.us().get(this.keys[0])).concat("_log"));
                                                int doStartTag1 = query.doStartTag();
                                                if (doStartTag1 != Tag.SKIP_BODY) {
                                                   context.initBody(query, doStartTag1);

                                                   try {
                                                      do {
                                                         // useto moves to one minute past now. When the
                                                         // minutes from USAGEDATETIMESTART to USAGEDATETIME
                                                         // are positive, duration becomes that count plus
                                                         // one: start 10:00 and last activity 10:12 give 12,
                                                         // stored as 12+1. USAGEDATETIME is updated only
                                                         // after this query, so the previous activity time is
                                                         // the one measured.
                                                         context.write("update stat_usage set useto=");
                                                         context.writePSQ(Caster.toString(CreateODBCDateTime.call(context, DateAdd.call(context, "n", 1.0, Now.call(context)))));
                                                         if (Operator.compare(DateDiff.call(context, "n", Caster.toDate(context.sessionScope().get(this.keys[46]), context.getTimeZone()), Caster.toDate(context.sessionScope().get(this.keys[43]), context.getTimeZone())), 0.0) > 0) {
                                                            context.write(",duration=");
                                                            context.writePSQ(Caster.toString(Caster.toRef(DateDiff.call(context, "n", Caster.toDate(context.sessionScope().get(this.keys[46]), context.getTimeZone()), Caster.toDate(context.sessionScope().get(this.keys[43]), context.getTimeZone())))));
                                                            context.write("+1");
                                                         }

                                                         context.write(" where id=");
                                                         context.writePSQ(Caster.toString(context.sessionScope().get(this.keys[44])));
                                                      } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                   } catch (Throwable t) {
                                                      query.doCatch(t);
                                                   } finally {
                                                      if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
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
                                       }

                                       // USAGEDATETIME moves to now after either query; the next
                                       // request measures its five-minute gap from this time.
                                       context.sessionScope().set(this.keys[43], Now.call(context));
                                    } catch (Throwable t) {
                                       // Abort is rethrown as is. Database and Lock errors are
                                       // recorded and swallowed, and any other type is recorded
                                       // and rethrown.
                                       if (Abort.isAbort(t)) {
                                          throw t;
                                       }

                                       PageException pe = Caster.toPageException(t);
                                       if (pe.typeEqual("Database")) {
                                          context.setCatch(pe, true, true);
                                       } else {
                                          if (!pe.typeEqual("Lock")) {
                                             context.setCatch(pe, false, true);
                                             throw pe;
                                          }

                                          context.setCatch(pe, true, true);
                                       }
                                    } finally {
                                       context.setCatch(previousCatch);
                                    }
                                 }

                                 context.write("\r\n\t\t\t\t\t");
                                 // RUNISESSIONFLAG is set before s_i_session.cfm is included. The
                                 // server-message block further down runs only when a variable of
                                 // that name exists.
                                 context.us().set(this.keys[47], ConstantsDouble._1);
                                 context.write("\r\n\t\t\t\t\t");
                                 context.doInclude("s_i_session.cfm", false);
                                 context.write("\r\n\t\t\t\t");
                              } else if (Operator.compare(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(this.keys[48]), context.getTimeZone()), Now.call(context)), 5.0) > 0) {
                                 // Read-only lock per user, named APPLICATIONNAME_cluster_<userid>
                                 // with a five-second timeout. Userid 42 locks on that name and
                                 // reads application.cluster_42.
                                 context.write("\r\n\t\t\t\t\t");
                                 Lock clusterReadLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:124");

                                 try {
                                    clusterReadLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_cluster_").concat(Caster.toString(context.sessionScope().get(this.keys[7]))));
                                    clusterReadLock.setType("ReadOnly");
                                    clusterReadLock.setTimeout("5");
                                    clusterReadLock.setId("11352");
                                    int doStartTag1 = clusterReadLock.doStartTag();
                                    if (doStartTag1 != Tag.SKIP_BODY) {
                                       context.initBody(clusterReadLock, doStartTag1);

                                       try {
                                          do {
                                             context.write("\r\n\t\t\t\t\t\t");
                                             // IsDefined guards the Evaluate, so PMCHATFLAG is
                                             // created only when the cluster entry exists. The
                                             // ParameterExists check below relies on that.
                                             if (IsDefined.call(context, "application.cluster_".concat(Caster.toString(context.sessionScope().get(this.keys[7]))))) {
                                                context.write("\r\n\t\t\t\t\t\t\t");
                                                context.us().set(this.keys[49], Evaluate.call(context, new Object[]{"application.cluster_".concat(Caster.toString(context.sessionScope().get(this.keys[7])))}));
                                                context.write("\r\n\t\t\t\t\t\t");
                                             }

                                             context.write("\r\n\t\t\t\t\t");
                                          } while(clusterReadLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                       } catch (Throwable t) {
                                          clusterReadLock.doCatch(t);
                                       } finally {
                                          if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                             context.popBody();
                                          }

                                          clusterReadLock.doFinally();
                                       }
                                    }

                                    if (clusterReadLock.doEndTag() == Tag.SKIP_PAGE) {
                                       throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)context).reuse(clusterReadLock);
                                 }

                                 context.write("\r\n\t\t\t\t\t");
                                 // A found entry is deleted under an exclusive lock of the same
                                 // name before s_i_session.cfm is included. Deleting it keeps
                                 // later requests from finding it again.
                                 if (ParameterExists.call(context, "PMCHATFLAG")) {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    Lock clusterDeleteLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:130");

                                    try {
                                       clusterDeleteLock.setName(Caster.toString(context.applicationScope().get(this.keys[19])).concat("_cluster_").concat(Caster.toString(context.sessionScope().get(this.keys[7]))));
                                       clusterDeleteLock.setType("Exclusive");
                                       clusterDeleteLock.setTimeout("5");
                                       clusterDeleteLock.setId("39925");
                                       int doStartTag1 = clusterDeleteLock.doStartTag();
                                       if (doStartTag1 != Tag.SKIP_BODY) {
                                          context.initBody(clusterDeleteLock, doStartTag1);

                                          try {
                                             do {
                                                context.write("\r\n\t\t\t\t\t\t\t");
                                                StructDelete.call(context, Caster.toStruct(context.applicationScope()), "cluster_".concat(Caster.toString(context.sessionScope().get(this.keys[7]))));
                                                context.write("\r\n\t\t\t\t\t\t");
                                             } while(clusterDeleteLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                          } catch (Throwable t) {
                                             clusterDeleteLock.doCatch(t);
                                          } finally {
                                             if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                                context.popBody();
                                             }

                                             clusterDeleteLock.doFinally();
                                          }
                                       }

                                       if (clusterDeleteLock.doEndTag() == Tag.SKIP_PAGE) {
                                          throw Abort.newInstance(Abort.SCOPE_PAGE);
                                       }
                                    } finally {
                                       ((PageContextImpl)context).reuse(clusterDeleteLock);
                                    }

                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.doInclude("s_i_session.cfm", false);
                                    context.write("\r\n\t\t\t\t\t");
                                 }

                                 context.write("\r\n\t\t\t\t");
                              }

                              context.write("\r\n\t\t\t\t");
                              // Account-state filter: with session.ACTIVEFLAG 0, only pages whose
                              // url.F starts with he or op, or is exactly pm, di_summary or
                              // sc_event, are kept. Any other url.F becomes he, and url.CH is set
                              // to 0.
                              if (Operator.compare(context.sessionScope().get(this.keys[50]), 0.0) == 0) {
                                 context.write("\r\n\t\t\t\t\t");
                                 context.us().set(this.keys[51], ConstantsDouble._1);
                                 context.write("\r\n\t\t\t\t\t");
                                 // TEMPF holds the first two characters of url.F: ec_income gives
                                 // ec and is replaced with he, while help gives he and is kept.
                                 context.us().set(this.keys[52], Left.call(context, Caster.toString(context.urlScope().get(KeyConstants._F)), 2.0));
                                 context.write("\r\n\t\t\t\t\t");
                                 if (Operator.compare(context.us().get(this.keys[52]), "he") == 0 || Operator.compare(context.us().get(this.keys[52]), "op") == 0 || Operator.compare(context.urlScope().get(KeyConstants._F), "pm") == 0 || Operator.compare(context.urlScope().get(KeyConstants._F), "di_summary") == 0 || Operator.compare(context.urlScope().get(KeyConstants._F), "sc_event") == 0) {
                                    context.write("\r\n\t\t\t\t\t");
                                 } else {
                                    context.write("\r\n\t\t\t\t\t\t");
                                    context.urlScope().set(KeyConstants._F, "he");
                                    context.urlScope().set(this.keys[53], ConstantsDouble._0);
                                    context.write("\r\n\t\t\t\t\t");
                                 }

                                 context.write("\r\n\t\t\t\t");
                              } else if (Operator.compare(context.sessionScope().get(this.keys[54]), 0.0) == 0) {
                                 context.write("\r\n\t\t\t\t\t");
                                 // With an active account but session.COLONYCOUNT 0, every request
                                 // is sent to special_dead, whatever url.F asked for.
                                 context.urlScope().set(KeyConstants._F, "special_dead");
                                 context.write("\r\n\t\t\t\t\t");
                                 context.us().set(this.keys[51], ConstantsDouble._1);
                                 context.write("\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\t\t");
                              } else {
                                 context.write("\r\n\t\t\t\t\t");
                                 // Active accounts with colonies run the requested page unchanged.
                                 context.us().set(this.keys[51], ConstantsDouble._1);
                                 context.write("\r\n\t\t\t\t");
                              }

                              context.write("\r\n\t\t\t");
                           } else {
                              context.write("\r\n\t\t\t\t");
                              // With url.CISE present the account-state filter is bypassed, so
                              // url.F is not rewritten.
                              context.us().set(this.keys[51], ConstantsDouble._1);
                              context.write("\r\n\t\t\t");
                           }

                           context.write("\r\n\r\n\r\n\r\n\r\n\r\n");
                           // The frame markup is written only when session.USERID is defined at
                           // this point. Without it, the request moves on to the trailing scripts
                           // with no head or body.
                           if (ParameterExists.call(context, "session.USERID")) {
                              context.write("\r\n\r\n");
                              context.outputStart();

                              try {
                                 context.write("<head><title>");
                                 context.write(Caster.toString(context.applicationScope().get(this.keys[55])));
                                 // The stylesheet name joins IDIR, i_stylef, the two client flags
                                 // and .css. IDIR /img/ with DOWNLOADFLAG 1 and FIREFOXFLAG 0
                                 // gives /img/i_stylef10.css.
                                 context.write("</title><link rel=\"stylesheet\" href=\"");
                                 context.write(Caster.toString(context.us().get(this.keys[23])));
                                 context.write("i_stylef");
                                 context.write(Caster.toString(context.clientScope().get(this.keys[56])));
                                 context.write(Caster.toString(context.clientScope().get(this.keys[57])));
                                 context.write(".css\"></head><script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.11.1/jquery.min.js\"></script>\r\n");
                                 // When the F value read through us() starts with com_cart, the
                                 // payment SDK script is also loaded, with its client id from
                                 // application.PAYPAL_CLIENTID and the credit funding option
                                 // disabled. Three local stylesheets follow it.
                                 if (Operator.compare(Left.call(context, Caster.toString(context.us().get(KeyConstants._F)), 8.0), "com_cart") == 0) {
                                    context.write("\r\n\t<script src=\"https://www.paypal.com/sdk/js?client-id=");
                                    context.write(Caster.toString(context.applicationScope().get(this.keys[58])));
                                    context.write("&disable-funding=credit\"></script>\r\n\t<link rel=\"stylesheet\" href=\"styles/legacy.css\"/>\r\n\t<link rel=\"stylesheet\" href=\"styles/style.css\"/>\r\n\t<link rel=\"stylesheet\" href=\"styles/responsive.css\"/>\r\n");
                                 }

                                 context.write("        ");
                              } finally {
                                 context.outputEnd();
                              }

                              context.write("\r\n\r\n\r\n\r\n");
                              context.outputStart();

                              try {
                                 // The inline script hands idir, fdir and loadtop to j_fr_hi.js,
                                 // which is loaded from IDIR right after. loadtop is one
                                 // semicolon-separated string:
                                 // 1;f.cfm;3;top.b1.;top.b2.;target=b1;target=b2 for PREMIUMFLAG 1
                                 // and MENULVL 3.
                                 context.write("<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0\r\nstyle=\"visibility: inherit;\">\r\n\r\n<script>\r\nidir='");
                                 context.write(Caster.toString(context.us().get(this.keys[23])));
                                 context.write("';fdir='");
                                 context.write(Caster.toString(context.us().get(this.keys[25])));
                                 context.write("';\r\nloadtop='");
                                 context.write(Caster.toString(context.sessionScope().get(this.keys[59])));
                                 context.write(";");
                                 context.write(Caster.toString(context.us().get(this.keys[26])));
                                 context.write(";");
                                 context.write(Caster.toString(context.sessionScope().get(this.keys[60])));
                                 context.write(";");
                                 context.write(Caster.toString(context.us().get(this.keys[27])));
                                 context.write(";");
                                 context.write(Caster.toString(context.us().get(this.keys[28])));
                                 context.write(";");
                                 context.write(Caster.toString(context.us().get(this.keys[29])));
                                 context.write(";");
                                 context.write(Caster.toString(context.us().get(this.keys[30])));
                                 context.write("';\r\n</script>\r\n<script src=\"");
                                 context.write(Caster.toString(context.us().get(this.keys[23])));
                                 context.write("j_fr_hi.js?1\"></script>\r\n");
                              } finally {
                                 context.outputEnd();
                              }

                              context.write("\r\n\r\n");
                              // RUNISESSIONFLAG gates a cf_nicecache custom tag given var
                              // servermsg_f and time 300 as dynamic attributes.
                              if (ParameterExists.call(context, "RUNISESSIONFLAG")) {
                                 context.write("\r\n\t");
                                 CFTag cacheTag = (CFTag)((PageContextImpl)context).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f.cfm:190");

                                 try {
                                    cacheTag.setAppendix("nicecache");
                                    cacheTag.hasBody(true);
                                    cacheTag.setDynamicAttribute(null, KeyConstants._var, "servermsg_f");
                                    cacheTag.setDynamicAttribute(null, KeyConstants._time, "300");
                                    int doStartTag1 = cacheTag.doStartTag();
                                    if (doStartTag1 != Tag.SKIP_BODY) {
                                       context.initBody(cacheTag, doStartTag1);

                                       try {
                                          do {
                                             // The tag body does its work only when
                                             // url.NICECACHE_DISPLAY equals 1.
                                             if (Operator.compare(context.urlScope().get(this.keys[61]), 1.0) == 0) {
                                                context.write("\r\n\t\t");
                                                // Server-wide message under a read-only lock named
                                                // servermsg with a 20-second timeout. Only a
                                                // non-empty server.SERVERMSG is copied into
                                                // SERVER_SERVERMSG.
                                                Lock serverMsgLock = (Lock)((PageContextImpl)context).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f.cfm:191");

                                                try {
                                                   serverMsgLock.setName("servermsg");
                                                   serverMsgLock.setType("ReadOnly");
                                                   serverMsgLock.setTimeout("20");
                                                   serverMsgLock.setId("29089");
                                                   int doStartTag2 = serverMsgLock.doStartTag();
                                                   if (doStartTag2 != Tag.SKIP_BODY) {
                                                      context.initBody(serverMsgLock, doStartTag2);

                                                      try {
                                                         do {
                                                            context.write("\r\n\t\t\t");
                                                            if (ParameterExists.call(context, "server.SERVERMSG")) {
                                                               context.write("\r\n\t\t\t\t");
                                                               if (Operator.compare(context.serverScope().get(this.keys[62]), "") != 0) {
                                                                  context.write("\r\n\t\t\t\t\t");
                                                                  context.us().set(this.keys[63], context.serverScope().get(this.keys[62]));
                                                                  context.write("\r\n\t\t\t\t\t");
                                                                  if (Operator.compare(Len.call(context, context.us().get(this.keys[63])), 0.0) > 0) {
                                                                     context.write("\r\n\t\t\t\t\t\t");
                                                                     context.outputStart();

                                                                     try {
                                                                        context.write("<script>top.document.getElementById('news').innerHTML='<font color=yellow \tclass=fs>");
                                                                        // The news element gets the heading from
                                                                        // application.langc2621_<XW> and the message in a
                                                                        // bordered table. The message is placed inside a
                                                                        // single-quoted script string, so quotes in it end
                                                                        // that string.
                                                                        context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc2621_".concat(Caster.toString(context.us().get(this.keys[17])))})));
                                                                        context.write("</font><br><img src=");
                                                                        context.write(Caster.toString(context.us().get(this.keys[23])));
                                                                        context.write("sp_.gif height=2><br><table align=center width=100% cellspacing=0 cellpadding=3 style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><Td align=center>");
                                                                        context.write(Caster.toString(context.serverScope().get(this.keys[62])));
                                                                        context.write("</td></tr></table>';</script>");
                                                                     } finally {
                                                                        context.outputEnd();
                                                                     }

                                                                     context.write("\r\n\t\t\t\t\t");
                                                                  } else {
                                                                     context.write("\r\n\t\t\t\t\t\t");
                                                                     context.outputStart();

                                                                     try {
                                                                        // A message of length 0 clears the news element
                                                                        // instead.
                                                                        context.write("<script>top.document.getElementById('news').innerHTML='';</script>");
                                                                     } finally {
                                                                        context.outputEnd();
                                                                     }

                                                                     context.write("\r\n\t\t\t\t\t");
                                                                  }

                                                                  context.write("\r\n\t\t\t\t");
                                                               }

                                                               context.write("\r\n\t\t\t");
                                                            }

                                                            context.write("\r\n\t\t");
                                                         } while(serverMsgLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                      } catch (Throwable t) {
                                                         serverMsgLock.doCatch(t);
                                                      } finally {
                                                         if (doStartTag2 != Tag.EVAL_BODY_INCLUDE) {
                                                            context.popBody();
                                                         }

                                                         serverMsgLock.doFinally();
                                                      }
                                                   }

                                                   if (serverMsgLock.doEndTag() == Tag.SKIP_PAGE) {
                                                      throw Abort.newInstance(Abort.SCOPE_PAGE);
                                                   }
                                                } finally {
                                                   ((PageContextImpl)context).reuse(serverMsgLock);
                                                }

                                                context.write("\r\n\t\t");
                                                // Without a server message, the fallback is the
                                                // cluster_cache row with id 6, read from the main
                                                // datasource into ca.
                                                if (Operator.compare(ParameterExists.call(context, "SERVER_SERVERMSG"), "NO") == 0) {
                                                   context.write("\r\n\t\t\t");
                                                   context.outputStart();

                                                   try {
                                                      Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f.cfm:204");

                                                      try {
                                                         query.hasBody(true);
                                                         query.setDatasource(context.us().get(this.keys[0]));
                                                         query.setName("ca");
                                                         int doStartTag2 = query.doStartTag();
                                                         if (doStartTag2 != Tag.SKIP_BODY) {
                                                            context.initBody(query, doStartTag2);

                                                            try {
                                                               do {
                                                                  context.write("select datetime,list1 from cluster_cache where id=6");
                                                               } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                            } catch (Throwable t) {
                                                               query.doCatch(t);
                                                            } finally {
                                                               if (doStartTag2 != Tag.EVAL_BODY_INCLUDE) {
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

                                                   context.write("\r\n\t\t\t");
                                                   // The fallback text in LIST1 is considered only when
                                                   // DATETIME is non-empty and LIST1 is non-blank after
                                                   // Trim. Otherwise the news element is cleared.
                                                   if (Operator.compare(context.get(context.us().getCollection(this.keys[64]), this.keys[34]), "") != 0 && Operator.compare(Trim.call(context, Caster.toString(context.get(context.us().getCollection(this.keys[64]), this.keys[65]))), "") != 0) {
                                                      context.write("\r\n\t\t\t\t");
                                                      // The text is shown while DATETIME is not earlier
                                                      // than now. An expired non-empty entry writes
                                                      // nothing, leaving the element as it was.
                                                      if (Operator.compare(context.get(context.us().getCollection(this.keys[64]), this.keys[34]), (Object)Now.call(context)) >= 0) {
                                                         context.write("\r\n\t\t\t\t\t");
                                                         context.outputStart();

                                                         try {
                                                            context.write("<script>top.document.getElementById('news').innerHTML='<font color=yellow \tclass=fs>");
                                                            context.write(Caster.toString(Evaluate.call(context, new Object[]{"application.langc2621_".concat(Caster.toString(context.us().get(this.keys[17])))})));
                                                            context.write("</font><br><img src=");
                                                            context.write(Caster.toString(context.us().get(this.keys[23])));
                                                            context.write("sp_.gif height=2><br><table align=center width=100% cellspacing=0 cellpadding=3 style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><Td align=center>");
                                                            context.write(Trim.call(context, Caster.toString(context.get(context.us().getCollection(this.keys[64]), this.keys[65]))));
                                                            context.write("</td></tr></table>';</script>\r\n");
                                                         } finally {
                                                            context.outputEnd();
                                                         }

                                                         context.write("\r\n\t\t\t\t");
                                                      }

                                                      context.write("\r\n\t\t\t");
                                                   } else {
                                                      context.write("\r\n\t\t\t\t");
                                                      context.outputStart();

                                                      try {
                                                         context.write("<script>top.document.getElementById('news').innerHTML='';</script>");
                                                      } finally {
                                                         context.outputEnd();
                                                      }

                                                      context.write("\r\n\t\t\t");
                                                   }

                                                   context.write("\r\n\t\t");
                                                }

                                                context.write("\r\n\t");
                                             }
                                          } while(cacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                       } catch (Throwable t) {
                                          cacheTag.doCatch(t);
                                       } finally {
                                          if (doStartTag1 != Tag.EVAL_BODY_INCLUDE) {
                                             context.popBody();
                                          }

                                          cacheTag.doFinally();
                                       }
                                    }

                                    if (cacheTag.doEndTag() == Tag.SKIP_PAGE) {
                                       throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)context).reuse(cacheTag);
                                 }

                                 context.write("\r\n");
                              }

                              context.write("\r\n\r\n");
                              context.outputStart();

                              try {
                                 // The content page is wrapped in a centered div and included as
                                 // f_<url.F>.cfm, so url.F sc_event loads f_sc_event.cfm.
                                 context.write("<div align=center>");
                              } finally {
                                 context.outputEnd();
                              }

                              PageException previousCatch = context.getCatch();

                              try {
                                 context.doInclude("f_".concat(Caster.toString(context.urlScope().get(KeyConstants._F))).concat(".cfm"), false);
                              } catch (Throwable t) {
                                 if (Abort.isAbort(t)) {
                                    throw t;
                                 }

                                 PageException pe = Caster.toPageException(t);
                                 // A missingInclude error falls back to f_quest.cfm. Abort passes
                                 // through unchanged, and every other error type is recorded and
                                 // rethrown.
                                 if (!pe.typeEqual("missingInclude")) {
                                    context.setCatch(pe, false, true);
                                    throw pe;
                                 }

                                 context.setCatch(pe, true, true);
                                 context.doInclude("f_quest.cfm", false);
                              } finally {
                                 context.setCatch(previousCatch);
                              }

                              context.write("\r\n\r\n");
                              if (1 != 0) {
                                 // The resource-bar logic runs when url.CISE is absent or
                                 // REFRESHRESBARFLAG is defined. Otherwise only the closing tags
                                 // are written.
                                 if (Operator.compare(ParameterExists.call(context, "url.CISE"), "NO") == 0 || ParameterExists.call(context, "REFRESHRESBARFLAG")) {
                                    // resource bar is rebuilt only when a value changed
                                    if (ParameterExists.call(context, "REFRESHRESBARFLAG") || Operator.compare(context.sessionScope().get(this.keys[66]), context.sessionScope().get(this.keys[67])) != 0 || Operator.compare(context.sessionScope().get(this.keys[68]), context.sessionScope().get(this.keys[69])) != 0 || Operator.compare(context.sessionScope().get(this.keys[70]), context.sessionScope().get(this.keys[71])) != 0 || Operator.compare(context.sessionScope().get(this.keys[72]), context.sessionScope().get(this.keys[73])) != 0) {
                                       // TURN is the number of turns shown. url.TURN82736 is used
                                       // when present; otherwise the seconds since session.TICK
                                       // are divided by session.GETTURNMIN, truncated by Fix and
                                       // clamped to the range 0 to GETTURNMAX. TICK 600 seconds
                                       // ago with GETTURNMIN 120 gives 5, cut to 4 when GETTURNMAX
                                       // is 4; a TICK in the future gives a negative value, raised
                                       // to 0.
                                       if (ParameterExists.call(context, "url.TURN82736")) {
                                          context.us().set(this.keys[74], Caster.toRef(Caster.toDoubleValue(context.urlScope().get(this.keys[75]))));
                                       } else {
                                          context.us().set(this.keys[76], context.sessionScope().get(this.keys[72]));
                                          context.us().set(this.keys[74], Caster.toRef(Fix.call(context, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(context, "s", Caster.toDate(context.sessionScope().get(this.keys[72]), context.getTimeZone()), Now.call(context))), context.sessionScope().get(this.keys[77]))))));
                                          if (Operator.compare(context.us().get(this.keys[74]), 0.0) < 0) {
                                             context.us().set(this.keys[74], ConstantsDouble._0);
                                          }

                                          if (Operator.compare(context.us().get(this.keys[74]), context.sessionScope().get(this.keys[78])) > 0) {
                                             context.us().set(this.keys[74], context.sessionScope().get(this.keys[78]));
                                          }

                                          // The computed turn count is written back to
                                          // url.TURN82736, so code running later in this request
                                          // sees the same value.
                                          context.urlScope().set(this.keys[75], context.us().get(this.keys[74]));
                                       }

                                       // The X-prefixed copies take the current values, so the
                                       // next request redraws the bar only if power, credit, food
                                       // or tick changed in between.
                                       context.sessionScope().set(this.keys[68], context.sessionScope().get(this.keys[69]));
                                       context.sessionScope().set(this.keys[66], context.sessionScope().get(this.keys[67]));
                                       context.sessionScope().set(this.keys[70], context.sessionScope().get(this.keys[71]));
                                       context.sessionScope().set(this.keys[73], context.sessionScope().get(this.keys[72]));
                                       // When PM1 or PM2 is missing, PM1 becomes the res class
                                       // attribute and PM2 becomes empty. Both are written into
                                       // the last cell of the bar.
                                       if (Operator.compare(ParameterExists.call(context, "session.PM1"), "NO") == 0 || Operator.compare(ParameterExists.call(context, "session.PM2"), "NO") == 0) {
                                          context.sessionScope().set(this.keys[79], "class=res");
                                          context.sessionScope().set(this.keys[80], "");
                                       }

                                       // Writes the elapsed time since I_PAGELOAD, in seconds,
                                       // into the pageload element, followed by the text from
                                       // application.langc2622_<XW>.
                                       WriteOutput.call(context, "<script>top.document.getElementById('pageload').innerHTML=' &nbsp; &nbsp; " + NumberFormat.call(context, Evaluate.call(context, new Object[]{"(" + Caster.toString(Caster.toRef(GetTickCount.call(context))) + " - " + Caster.toString(context.us().get(this.keys[15])) + ")/1000"}), "___.000") + " " + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2622_" + Caster.toString(context.us().get(this.keys[17]))})) + "';</script>");
                                       // Without session.PR1, the power cell gets a default that
                                       // starts with a space, sets class res, closes the td start
                                       // tag and opens a link to sc_event. The value is
                                       // concatenated right after <td, so any PR1 value must
                                       // follow that shape.
                                       if (Operator.compare(ParameterExists.call(context, "session.PR1"), "NO") == 0) {
                                          context.sessionScope().set(this.keys[81], " class=res><a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=sc_event target=b1>");
                                       }

                                       // Each amount uses three tiers. Above 999,999,999 it is
                                       // divided by 1e9 with two decimals and the langc2623 text;
                                       // above 999,999 it is divided by 1e6 with the langc2624
                                       // text; otherwise it is shown with grouping. Credit
                                       // 2,500,000 shows 2.50 with the second text. Link URLs get
                                       // a random number added in the browser.
                                       WriteOutput.call(context, "<script> top.document.getElementById('resbar').innerHTML='<table cellspacing=0 cellpadding=0 height=19 align=center><tr><td class=res> &nbsp;&nbsp; <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=ec_income target=b1>$ ");
                                       if (Operator.compare(context.sessionScope().get(this.keys[69]), 9.99999999E8) > 0) {
                                          WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[69]), Caster.toDouble(1.0E9)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=cy><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2623_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                       } else if (Operator.compare(context.sessionScope().get(this.keys[69]), 999999.0) > 0) {
                                          WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[69]), Caster.toDouble(1000000.0)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=co><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2624_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                       } else {
                                          WriteOutput.call(context, NumberFormat.call(context, context.sessionScope().get(this.keys[69]), "_,_,_,_,_,_,_,_,_,_"));
                                       }

                                       WriteOutput.call(context, "</a> &nbsp;&nbsp; </td><td><img src=" + Caster.toString(context.us().get(this.keys[23])) + "sp_.gif width=2></td>");
                                       // The food cell is added only for session.MENULVL 5 or
                                       // higher. It uses the same three tiers, followed by the
                                       // langc2625 text.
                                       if (Operator.compare(context.sessionScope().get(this.keys[60]), 5.0) >= 0) {
                                          WriteOutput.call(context, "<td class=res> &nbsp;&nbsp;");
                                          if (Operator.compare(context.sessionScope().get(this.keys[71]), 9.99999999E8) > 0) {
                                             WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[71]), Caster.toDouble(1.0E9)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=cy><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2623_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                          } else if (Operator.compare(context.sessionScope().get(this.keys[71]), 999999.0) > 0) {
                                             WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[71]), Caster.toDouble(1000000.0)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=co><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2624_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                          } else {
                                             WriteOutput.call(context, NumberFormat.call(context, context.sessionScope().get(this.keys[71]), "_,_,_,_,_,_,_,_,_,_"));
                                          }

                                          WriteOutput.call(context, Caster.toString(Evaluate.call(context, new Object[]{"application.langc2625_" + Caster.toString(context.us().get(this.keys[17]))})) + " &nbsp;&nbsp; </td><td><img src=" + Caster.toString(context.us().get(this.keys[23])) + "sp_.gif width=2></td>");
                                       }

                                       // The power cell opens with PR1 right after <td and then
                                       // applies the same three tiers to session.POWER.
                                       WriteOutput.call(context, "<td" + Caster.toString(context.sessionScope().get(this.keys[81])) + " &nbsp;&nbsp; ");
                                       if (Operator.compare(context.sessionScope().get(this.keys[67]), 9.99999999E8) > 0) {
                                          WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[67]), Caster.toDouble(1.0E9)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=cy><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2623_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                       } else if (Operator.compare(context.sessionScope().get(this.keys[67]), 999999.0) > 0) {
                                          WriteOutput.call(context, NumberFormat.call(context, Operator.divRef(context.sessionScope().get(this.keys[67]), Caster.toDouble(1000000.0)), "_,_,_,_,_,_,_,_,_,_.__") + " <font class=co><i>" + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2624_" + Caster.toString(context.us().get(this.keys[17]))})) + "</i></font>");
                                       } else {
                                          WriteOutput.call(context, NumberFormat.call(context, context.sessionScope().get(this.keys[67]), "_,_,_,_,_,_,_,_,_,_"));
                                       }

                                       // The last cells hold the empty resturn placeholder filled
                                       // below, then PM1 as attributes, a link to pm, PM2 and the
                                       // player name from session.USERNAME.
                                       WriteOutput.call(context, Caster.toString(Evaluate.call(context, new Object[]{"application.langc2626_" + Caster.toString(context.us().get(this.keys[17]))})) + " &nbsp;&nbsp; </td><td><img src=" + Caster.toString(context.us().get(this.keys[23])) + "sp_.gif width=2></td><td class=res><div id=resturn name=resturn></div></td><td><img src=" + Caster.toString(context.us().get(this.keys[23])) + "sp_.gif width=2></td><td " + Caster.toString(context.sessionScope().get(this.keys[79])) + " nowrap align=right> <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=pm target=b1>" + Caster.toString(context.sessionScope().get(this.keys[80])) + "&nbsp;&nbsp;" + Caster.toString(context.sessionScope().get(this.keys[6])) + "</a>");
                                       // A letter icon follows the player name when
                                       // session.PLANETLOST is at least application.DPTOKEN.
                                       if (Operator.compare(context.sessionScope().get(this.keys[82]), context.applicationScope().get(this.keys[83])) >= 0) {
                                          WriteOutput.call(context, " <img src=" + Caster.toString(context.us().get(this.keys[23])) + "letter_d.gif>");
                                       }

                                       // The hidden sft form carries turn, a turn2 of 0 and turn3,
                                       // which is 1 while session.TICK lies in the future and 0
                                       // otherwise. resturn is filled later in the same script
                                       // because it reads top.document.sft.turn.value from this
                                       // form.
                                       WriteOutput.call(context, " &nbsp;&nbsp; </td></tr></table> <form name=sft><input type=hidden name=turn value=" + Caster.toString(context.us().get(this.keys[74])) + "><input type=hidden name=turn2 value=0><input type=hidden name=turn3 value=");
                                       if (Operator.compare(context.sessionScope().get(this.keys[72]), (Object)Now.call(context)) > 0) {
                                          WriteOutput.call(context, "1");
                                       } else {
                                          WriteOutput.call(context, "0");
                                       }

                                       WriteOutput.call(context, "></form>'; top.document.getElementById('resturn').innerHTML=' &nbsp;&nbsp; <a href=f.cfm?r' + Math.round(Math.random() * 1000000) + '&f=turn target=b1>'+top.document.sft.turn.value+' " + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2627_" + Caster.toString(context.us().get(this.keys[17]))})) + "</a> &nbsp;&nbsp; '; </script>");
                                    } else {
                                       // When none of the tracked values changed, only the load
                                       // time is refreshed, leaving the bar drawn by an earlier
                                       // request in place.
                                       WriteOutput.call(context, "<script>top.document.getElementById('pageload').innerHTML=' &nbsp; &nbsp; " + NumberFormat.call(context, Evaluate.call(context, new Object[]{"(" + Caster.toString(Caster.toRef(GetTickCount.call(context))) + " - " + Caster.toString(context.us().get(this.keys[15])) + ")/1000"}), "___.000") + " " + Caster.toString(Evaluate.call(context, new Object[]{"application.langc2622_" + Caster.toString(context.us().get(this.keys[17]))})) + "';</script>");
                                    }
                                 }

                                 // The closing tags are written on every request that reached the
                                 // frame output, whether or not the bar was redrawn.
                                 WriteOutput.call(context, "</body></html>");
                              }

                              context.write("\r\n\r\n");
                           }

                           context.write("\r\n\r\n\r\n\r\n\r\n\t\t");
                        } else {
                           context.write("\r\n\t\t\t");
                           // Without the required request state, the login include is offered only
                           // within ten minutes of application.SERVERSTARTLAST. Seven minutes
                           // after it the user gets s_i_login.cfm; eleven minutes after it, the
                           // timeout redirect.
                           if (Operator.compare(DateDiff.call(context, "n", Caster.toDate(context.applicationScope().get(this.keys[84]), context.getTimeZone()), Now.call(context)), 10.0) <= 0) {
                              context.write("\r\n\t\t\t\t");
                              context.doInclude("s_i_login.cfm", false);
                              context.write("\r\n\t\t\t");
                           } else {
                              context.write("\r\n\t\t\t\t");
                              context.outputStart();

                              try {
                                 context.write("<body onload=\"top.document.location='i.cfm?p=timeout'\"></body><script>setTimeout('top.document.location=\"i.cfm?p=timeout\"',1000);</script>");
                              } finally {
                                 context.outputEnd();
                              }

                              context.write("\r\n\t\t\t");
                           }

                           context.write("\r\n\t\t");
                        }

                        context.write("\r\n\t");
                     } while(loadVarLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     // Errors thrown anywhere in the frame rendering reach the loadVarLock tag's
                     // doCatch. doFinally runs after the body buffer is popped.
                     loadVarLock.doCatch(t);
                  } finally {
                     if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        context.popBody();
                     }

                     loadVarLock.doFinally();
                  }
               }

               if (loadVarLock.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)context).reuse(loadVarLock);
            }

            context.write("\r\n");
         }

         context.write("\r\n\r\n\r\n");
         // Errors raised in this try set url.PAGEERROR to 1 and include s_error2.cfm when their
         // type is one of the listed ones or Security. Other types are recorded and rethrown, and
         // the saved catch state is restored in finally.
         PageException previousCatch = context.getCatch();

         try {
            context.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
         } catch (Throwable t) {
            if (Abort.isAbort(t)) {
               throw t;
            }

            PageException pe = Caster.toPageException(t);
            if (pe.typeEqual("Application")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("Database")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("Template")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("Object")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("missingInclude")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("Lock")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else if (pe.typeEqual("Custom_type")) {
               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            } else {
               if (!pe.typeEqual("Security")) {
                  context.setCatch(pe, false, true);
                  throw pe;
               }

               context.setCatch(pe, true, true);
               context.urlScope().set(this.keys[85], ConstantsDouble._1);
               context.doInclude("s_error2.cfm", false);
            }
         } finally {
            context.setCatch(previousCatch);
         }

         context.write("\r\n\r\n");
         // Two tracking scripts are written in an output region, so they appear on both main-case
         // paths, the s_loadvar.cfm one and the full rendering.
         context.outputStart();

         try {
            context.write("\r\n<script src=\"http://www.google-analytics.com/urchin.js\" type=\"text/javascript\"></script><script type=\"text/javascript\">_uacct = \"UA-XXXXXXX-X\";urchinTracker();</script>\r\n\r\n<script language=\"javascript1.2\">\r\nEXs=screen;EXw=EXs.width;navigator.appName!=\"Netscape\"?\r\nEXb=EXs.colorDepth:EXb=EXs.pixelDepth;\r\n</script><script language=\"javascript\">\r\nEXd=document;EXw?\"\":EXw=\"na\";EXb?\"\":EXb=\"na\";\r\nEXd.write(\"<img src=\\\"http://w0.extreme-dm.com\",\r\n\"/0.gif?tag=YOUR_TAG&j=y&srw=\"+EXw+\"&srb=\"+EXb+\"&\",\r\n\"l=\"+escape(EXd.referrer)+\"\\\" height=0 width=0>\");\r\n</script>\r\n");
         } finally {
            context.outputEnd();
         }

         context.write("\r\n\r\n");
      }

      context.write("\r\n\r\n");
      // Turns cfoutput-only mode back off. It is reached after each of the five cases when no
      // exception or abort ends the request first.
      Setting settingEnd = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/f.cfm:344");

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
      // Returns null; the page's result is the written response.
      return null;
   }

   /**
    * The page defines no user functions, so there is no body to dispatch to and null is returned.
    */
   public final Object udfCall(PageContext context, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are declared in this page, so the body is empty.
    */
   public final void threadCall(PageContext context, int threadIndex) throws Throwable {
   }

   /**
    * Hands back the supplied default unchanged because no function arguments exist.
    */
   public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Interns every key name once. Each position is what call() refers to as keys[n]: 0 is DS, 1 is
    * QUERY_STRING, 19 is APPLICATIONNAME and 85 is PAGEERROR. KeyExists at position 8 names a
    * member function called on scopes rather than a stored entry.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("QUERY_STRING"), KeyImpl.intern("REMOTE_ADDR"), KeyImpl.intern("CF_TEMPLATE_PATH"), KeyImpl.intern("SERVER_NAME"), KeyImpl.intern("HTTP_REFERER"), KeyImpl.intern("USERNAME"), KeyImpl.intern("USERID"), KeyImpl.intern("KeyExists"), KeyImpl.intern("userid"), KeyImpl.intern("planetlost"), KeyImpl.intern("USERC"), KeyImpl.intern("credit"), KeyImpl.intern("food"), KeyImpl.intern("RANURL"), KeyImpl.intern("I_PAGELOAD"), KeyImpl.intern("IHASRUNFLAG"), KeyImpl.intern("XW"), KeyImpl.intern("LANGUAGE"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("TEMP_SERVERSTARTFLAG"), KeyImpl.intern("IMAGELOC"), KeyImpl.intern("S_GC__IMAGESLOW"), KeyImpl.intern("IDIR"), KeyImpl.intern("GTM"), KeyImpl.intern("FDIR"), KeyImpl.intern("FRF"), KeyImpl.intern("FRJ1"), KeyImpl.intern("FRJ2"), KeyImpl.intern("FRB1"), KeyImpl.intern("FRB2"), KeyImpl.intern("SERVERLOG"), KeyImpl.intern("ATB_SERVER"), KeyImpl.intern("SERVER"), KeyImpl.intern("DATETIME"), KeyImpl.intern("RUNQUERY1"), KeyImpl.intern("TEMPHITID"), KeyImpl.intern("TEMPHIT"), KeyImpl.intern("TEMPDATETIME"), KeyImpl.intern("LASTRUN"), KeyImpl.intern("TESTHIT"), KeyImpl.intern("GETNEWHIT"), KeyImpl.intern("PASSWORDCHECK"), KeyImpl.intern("USAGEDATETIME"), KeyImpl.intern("USAGEID"), KeyImpl.intern("GETUSAGE"), KeyImpl.intern("USAGEDATETIMESTART"), KeyImpl.intern("RUNISESSIONFLAG"), KeyImpl.intern("PASSWORD2CHECK"), KeyImpl.intern("PMCHATFLAG"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("ALLOWUSERTORUNFRFLAG"), KeyImpl.intern("TEMPF"), KeyImpl.intern("CH"), KeyImpl.intern("COLONYCOUNT"), KeyImpl.intern("S_GC_SITE_TITLE2"), KeyImpl.intern("DOWNLOADFLAG"), KeyImpl.intern("FIREFOXFLAG"), KeyImpl.intern("PAYPAL_CLIENTID"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("MENULVL"), KeyImpl.intern("NICECACHE_DISPLAY"), KeyImpl.intern("SERVERMSG"), KeyImpl.intern("SERVER_SERVERMSG"), KeyImpl.intern("CA"), KeyImpl.intern("LIST1"), KeyImpl.intern("XPOWER"), KeyImpl.intern("POWER"), KeyImpl.intern("XCREDIT"), KeyImpl.intern("CREDIT"), KeyImpl.intern("XFOOD"), KeyImpl.intern("FOOD"), KeyImpl.intern("TICK"), KeyImpl.intern("XTICK"), KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"), KeyImpl.intern("PM1"), KeyImpl.intern("PM2"), KeyImpl.intern("PR1"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPTOKEN"), KeyImpl.intern("SERVERSTARTLAST"), KeyImpl.intern("PAGEERROR")};
   }
}
