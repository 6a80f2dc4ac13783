/*
 * Handles one request to a chat input frame. It picks a language suffix, and when the session has
 * a USERID it checks a mute flag, the account state and repeated posts. It then cleans a submitted
 * chat line, stores it in the chat table and increments a shared post counter. All state lives in
 * Lucee scopes (client, session, application, server, url, form and the page's unscoped
 * variables), reached through the keys array that initKeys fills in a fixed order. Reads of the
 * shared counter take a read-only lock named OnlineChat and the increment takes an exclusive lock
 * of the same name. Status notices are written as script that updates an element in a sibling
 * frame, and a logged-in request then writes the input form and a timer that reloads another
 * frame.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class fr_chatb_cfm$cf extends PageImpl {
   /**
    * Set to an empty array by the constructor; getImportDefintions builds its own empty array
    * instead of returning this one.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned scope keys filled by initKeys. call() refers to them only by position, so index 4 is
    * always the form field CHAT and index 9 the server counter; inserting or reordering a name in
    * initKeys shifts every use below.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * The keys must exist before call() runs, so initKeys comes first. The page declares no imports
    * and no user-defined functions, which is why udfCall and threadCall below have nothing to
    * dispatch.
    */
   public fr_chatb_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * Returns a fixed value; nothing in the class computes or changes it.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   } 

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   /**
    * Fixed values describing the page source, returned unchanged on every call together with
    * getSourceLength and getCompileTime.
    */
   public final long getSourceLastModified() {
      return 1584228810146L;
   }

   public final long getSourceLength() {
      return 12143L;
   }

   public final long getCompileTime() {
      return 1586449022189L;
   }


  /**
   * Also a fixed constant, independent of any request state.
   */
  public final int getHash() {
      return 202464642;
   }

   public final Object call(PageContext pc) throws Throwable {
      // IDIR is the image path prefix. Every status script below writes it before sp_.gif, so
      // changing it moves all those spacer images.
      pc.us().set(this.keys[0], "i/w/");
      pc.write("\r\n");
      // XW becomes the language suffix appended to the application.langdNNN_ and langcNNNN_ names.
      // Without a client LANGUAGE it falls back to 1, so the first notice below then reads
      // application.langd337_1.
      if (ParameterExists.call(pc, "client.LANGUAGE")) {
         pc.write("\r\n\t");
         pc.us().set(this.keys[1], pc.clientScope().get(this.keys[2]));
         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         // The fallback is a numeric 1, which the later string concatenation turns into the text 1
         // used in the message names.
         pc.us().set(this.keys[1], ConstantsDouble._1);
         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // Everything that reads session data sits behind this test. A request without session.USERID
      // gets only the surrounding newlines and no form.
      if (ParameterExists.call(pc, "session.USERID")) {
         pc.write("\r\n\r\n");
         // RANURL gets the last four digits of a random number between 1 and 100000, wrapped in
         // ampersands; for example, 52817 gives "&2817&". The value is later passed to
         // f_fed_forum_cfm$cf.urlPart and written into the form action.
         pc.urlScope().set(this.keys[3], "&" .concat(Caster.toString(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, Double.valueOf(1.0), Double.valueOf(100000.0)))), 4.0))).concat("&"));
         pc.write("\r\n\r\n");
         // Processing a posted line needs form.CHAT to exist and to be non-blank after Trim. An
         // all-space submission skips straight to writing the form.
         if (ParameterExists.call(pc, "form.CHAT")) {
            pc.write("\r\n");
            if (Operator.compare(Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4]))), "") != 0) {
               pc.write("\r\n\t");
               // check whether the user is muted on this server
               Lock _lk = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_chatb.cfm:14");

               // Every lock and the query in this page follow the same tag protocol. doStartTag
               // decides whether the body runs, and initBody and popBody wrap body output unless
               // the tag asks for EVAL_BODY_INCLUDE. The body repeats while doAfterBody returns
               // EVAL_BODY_AGAIN and errors go to doCatch. A doEndTag result of SKIP_PAGE aborts
               // the page, and the outer finally hands the tag back with reuse even on failure.
               try {
                  // The lock name joins application SERVER_TYPE, "_mute" and the session USERID,
                  // so only requests for the same server type and user contend for it. Each waits
                  // at most 20 seconds.
                  _lk.setName(Caster.toString(pc.applicationScope().get(this.keys[5])).concat("_mute").concat(Caster.toString(pc.sessionScope().get(this.keys[6]))));
                  _lk.setType("ReadOnly");
                  _lk.setTimeout("20");
                  _lk.setId("45530");
                  int _srtn = _lk.doStartTag();
                  if (_srtn != Tag.SKIP_BODY) {
                     pc.initBody(_lk, _srtn);

                     try {
                        do {
                           pc.write("\r\n\t\t");
                           // The mute marker is a server-scope variable named from the same parts;
                           // for example, type x and user 42 give server.x_mute42. Only its
                           // existence is tested: MUTEFLAG is set to 1 when it is present and
                           // otherwise stays undefined.
                           if (IsDefined.call(pc, "server.".concat(Caster.toString(pc.applicationScope().get(this.keys[5]))).concat("_mute").concat(Caster.toString(pc.sessionScope().get(this.keys[6]))))) {
                              pc.us().set(this.keys[7], ConstantsDouble._1);
                           }

                           pc.write("\r\n\t");
                        } while(_lk.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        _lk.doCatch(t);
                     } finally {
                        if (_srtn != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        _lk.doFinally();
                     }
                  }

                  if (_lk.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(_lk);
               }

               pc.write("\r\n\t");
               // ParameterExists returns a boolean that compares equal to "NO" when false. This
               // block therefore runs only while session CHAT1 has not yet been created, which is
               // the first post of a session.
               if (Operator.compare(ParameterExists.call(pc, "session.CHAT1"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  // The snapshot of server ONLINECHAT_1C into SERVER_ONLINECHAT_LAST is taken
                  // under a read-only lock, so it cannot overlap the exclusive increment further
                  // down.
                  Lock _lk2 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_chatb.cfm:18");

                  try {
                     _lk2.setName("OnlineChat");
                     _lk2.setType("ReadOnly");
                     _lk2.setTimeout("5");
                     _lk2.setId("57891");
                     int _srtn = _lk2.doStartTag();
                     if (_srtn != Tag.SKIP_BODY) {
                        pc.initBody(_lk2, _srtn);

                        try {
                           do {
                              pc.write("\r\n\t\t\t");
                              // The counter may not exist yet in the server scope; in that case
                              // SERVER_ONLINECHAT_LAST is not assigned here.
                              if (ParameterExists.call(pc, "server.ONLINECHAT_1C")) {
                                 pc.us().set(this.keys[8], pc.serverScope().get(this.keys[9]));
                              }

                              pc.write("\r\n\t\t");
                           } while(_lk2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           _lk2.doCatch(t);
                        } finally {
                           if (_srtn != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           _lk2.doFinally();
                        }
                     }

                     if (_lk2.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(_lk2);
                  }

                  pc.write("\r\n\t\t");
                  // CHAT1 and CHAT2 hold the session's two most recently accepted lines. They
                  // start empty, so a first message never counts as a repeat, and CHATLASTRUN
                  // records the current time.
                  pc.sessionScope().set(this.keys[10], "");
                  pc.sessionScope().set(this.keys[11], "");
                  pc.sessionScope().set(this.keys[12], pc.us().get(this.keys[8]));
                  pc.sessionScope().set(this.keys[13], Now.call(pc));
                  pc.sessionScope().set(this.keys[12], ConstantsDouble._0);
                  pc.write("\r\n\t");
               }

               pc.write("\r\n\r\n\t");
               // The branch order sets the priority. A muted user gets the ban page even if
               // unconfirmed or inactive, and the repeat check runs only for users who pass the
               // confirmation and activity tests.
               if (ParameterExists.call(pc, "MUTEFLAG")) {
                  pc.write("\r\n\t\t");
                  // The included page is rendered instead of any chat processing, so the submitted
                  // text is neither cleaned nor stored.
                  pc.doInclude("text/ban_mute.cfm", false);
                  pc.write("\r\n\t");
               } else if (Operator.compare(pc.sessionScope().get(this.keys[14]), 0.0D) == 0 && Operator.compare(IsDefined.call(pc, "application.server".concat(Caster.toString(pc.sessionScope().get(this.keys[15]))).concat("_tournament_start")), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.outputStart();

                  try {
                     // The script replaces the innerHTML of element chat in frame top.ochat.chatt
                     // with the translated notice and a spacer image, followed by the current
                     // value of that frame's sf.chat field.
                     pc.write("<script>top.ochat.chatt.document.getElementById('chat').innerHTML='<font class=cy>");
                     // The message name is built at run time and evaluated; for example, XW 2
                     // reads application.langd337_2.
                     pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd337_" .concat(Caster.toString(pc.us().get(this.keys[1])))})));
                     pc.write("</font><img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br><br>' + top.ochat.chatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\r\n\t");
               } else if (Operator.compare(pc.sessionScope().get(this.keys[16]), 0.0D) == 0) {
                  pc.write("\r\n\t\t");
                  pc.outputStart();

                  try {
                     pc.write("<script>top.ochat.chatt.document.getElementById('chat').innerHTML='<font class=cy>");
                     pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd889_" .concat(Caster.toString(pc.us().get(this.keys[1])))})));
                     pc.write("</font><img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br><br>' + top.ochat.chatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\r\n\t");
               } else if (Operator.compare(pc.sessionScope().get(this.keys[10]), pc.formScope().get(this.keys[4])) != 0 && Operator.compare(pc.sessionScope().get(this.keys[11]), pc.formScope().get(this.keys[4])) != 0) {
                  pc.write("\r\n\r\n\t\t\r\n");
                  // strip markup and replace offensive words
                  if (true) {
                     // Cleaning starts by cutting the line to 150 characters, matching the input's
                     // maxlength. It then removes line breaks and replaces double spaces in a
                     // single pass; any runs of spaces left over are dropped later when the text
                     // is split into words.
                     pc.formScope().set(this.keys[4], Trim.call(pc, Left.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), 150.0)));
                     if (Operator.ct(pc.formScope().get(this.keys[4]), "\r\n")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "\r\n", "", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "  ")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "  ", " ", "ALL"));
                     }

                     // Angle brackets and double quotes become HTML entities and single quotes
                     // become backticks, so the stored line carries no raw markup and no single
                     // quote.
                     if (Operator.ct(pc.formScope().get(this.keys[4]), "<")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "<", "&lt;", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), ">")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), ">", "&gt;", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "\"")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "\"", "&quot;", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "'")) {
                        pc.formScope().set(this.keys[4], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "'", "`", "ALL"));
                     }

                     // Operator.ct is CFML's case-insensitive contains, so each test matches
                     // regardless of letter case, and ReplaceNoCase then rewrites every
                     // occurrence. Each rule sees the output of the rules above it, so a listed
                     // word that contains a shorter listed word has to stay above the shorter
                     // word's rule.
                     if (Operator.ct(pc.formScope().get(this.keys[4]), "nigger")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "nigger", "doh", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "orgasm")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "orgasm", "oh gawd", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), " crap")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), " crap", " crab", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "dick")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "dick", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "pussy")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "pussy", "cat", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "fuck")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "fuck", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "cunt")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "cunt", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "whore")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "whore", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "vagina")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "vagina", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "anal")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "anal", "behind", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "PORN")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "PORN", "x-rated", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "tits")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "tits", "top", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), " cum ")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "cum ", "reach ", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), " cums ")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "cums ", "reach ", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "Sperm")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "Sperm", "whale", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "asshole")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "asshole", "dongkey", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "titties")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "titties", "top", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "penis")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "penis", "x", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "blow job")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "blow job", "hair dryer", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "stupid")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "stupid", "not-smart", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "idiot")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "idiot", "not-smart", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "retarded")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "retarded", "not-smart", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "cock")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "cock", "chicken", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "lesbian")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "lesbian", "homo", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "gay")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "gay", "homo", "ALL"));
                     }

                     // This runs when the trimmed message starts with the word and a space or is
                     // the word itself, or when the word appears between spaces. Once it runs, every occurrence is
                     // replaced.
                     if (Operator.compare(Left.call(pc, Caster.toString(pc.formScope().get(this.keys[4])).concat(" "), 4.0), "ass ") == 0 || Operator.ct(pc.formScope().get(this.keys[4]), " ass ")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "ass", "behind", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "shit")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "shit", "dung", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "damn")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "damn", "dang", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "bitch")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "bitch", "dong", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "noob")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "noob", "newbie", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "shut up")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "shut up", "shhh...", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "jerking off")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "jerking off", "go away", "ALL"));
                     }

                     if (Operator.ct(pc.formScope().get(this.keys[4]), "jerk off")) {
                        pc.formScope().set(this.keys[4], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[4])), "jerk off", "go away", "ALL"));
                     }
                  }

                  pc.write("\r\n\r\n");
                  // FORM_CHAT collects the rebuilt line word by word and starts empty for each
                  // request.
                  pc.us().set(this.keys[18], "");
                  pc.write("\r\n");
                  // split words longer than 20 characters into chunks
                  Array lp_words = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.formScope().get(this.keys[4])), " ");
                  int lp_size = lp_words.size();
                  // The loop variable i is resolved through VariableInterpreter, and each word
                  // assigned to it is read back through the unscoped lookup as KeyConstants._I.
                  VariableReference lp_ref = VariableInterpreter.getVariableReference(pc, "i");

                  for(int lp_i = 1; lp_i <= lp_size; lp_i++) {
                     lp_ref.set(pc, lp_words.getE(lp_i));
                     pc.write("\r\n\t");
                     if (true) {
                        // A word over 20 characters is cut into 20-character chunks with spaces
                        // between them, and TEMPI holds the part not yet emitted. A 45-character
                        // word adds " " plus characters 1-20 plus " ", then " " plus characters
                        // 21-40 plus " ", and the final 5 characters are appended after the nested
                        // ifs. This leaves two spaces between the first two chunks.
                        if (Operator.compare(Len.call(pc, pc.us().get(KeyConstants._I)), 20.0) > 0) {
                           pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Left.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 20.0)).concat(" "));
                           // Mid from position 21 with length 9999 takes the rest of the word. The
                           // input is already capped at 150 characters, so nothing is lost.
                           pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 21.0, 9999.0));
                           if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 20.0) > 0) {
                              pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Left.call(pc, Caster.toString(pc.us().get(this.keys[19])), 20.0)).concat(" "));
                              pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(this.keys[19])), 21.0, 9999.0));
                              // The nesting splits off at most six chunks; any remainder after the
                              // sixth is appended whole by the concatenation after the nested ifs.
                              if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 20.0) > 0) {
                                 pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(Left.call(pc, Caster.toString(pc.us().get(this.keys[19])), 20.0)).concat(" "));
                                 pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(this.keys[19])), 21.0, 9999.0));
                                 if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 20.0) > 0) {
                                    pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Left.call(pc, Caster.toString(pc.us().get(this.keys[19])), 20.0)).concat(" "));
                                    pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(this.keys[19])), 21.0, 9999.0));
                                    if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 20.0) > 0) {
                                       pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Left.call(pc, Caster.toString(pc.us().get(this.keys[19])), 20.0)).concat(" "));
                                       pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(this.keys[19])), 21.0, 9999.0));
                                       if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 20.0) > 0) {
                                          pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Left.call(pc, Caster.toString(pc.us().get(this.keys[19])), 20.0)).concat(" "));
                                          pc.us().set(this.keys[19], Mid.call(pc, Caster.toString(pc.us().get(this.keys[19])), 21.0, 9999.0));
                                       }
                                    }
                                 }
                              }
                           }

                           // Runs for every long word and appends whatever TEMPI still holds. That
                           // is at most 20 characters unless all six levels ran.
                           pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(Caster.toString(pc.us().get(this.keys[19]))));
                        } else {
                           // Words of 20 characters or fewer are appended with one leading space,
                           // so FORM_CHAT always starts with a space, which the Trim below
                           // removes.
                           pc.us().set(this.keys[18], Caster.toString(pc.us().get(this.keys[18])).concat(" ").concat(Caster.toString(pc.us().get(KeyConstants._I))));
                        }
                     }

                     pc.write("\r\n");
                  }

                  pc.write("\r\n");
                  // Trim removes the leading space. The 150-character cut is applied again because
                  // the inserted spaces can make the rebuilt line longer than the input; a
                  // 150-character word without spaces grows by its added separators and loses its
                  // tail here.
                  pc.formScope().set(this.keys[4], Trim.call(pc, Left.call(pc, Caster.toString(pc.us().get(this.keys[18])), 150.0)));
                  pc.write("\r\n\r\n\t\t\r\n\t\t");
                  // An empty rebuilt line skips the storage step and the status script entirely.
                  if (Operator.compare(pc.formScope().get(this.keys[4]), "") != 0) {
                     pc.write("\r\n\r\n\t\t");
                     // Refreshes SERVER_ONLINECHAT_LAST from the shared counter under the same
                     // read-only OnlineChat lock used for the first-post snapshot.
                     Lock _lk3 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_chatb.cfm:128");

                     try {
                        _lk3.setName("OnlineChat");
                        _lk3.setType("ReadOnly");
                        _lk3.setTimeout("5");
                        _lk3.setId("27770");
                        int _srtn = _lk3.doStartTag();
                        if (_srtn != Tag.SKIP_BODY) {
                           pc.initBody(_lk3, _srtn);

                           try {
                              do {
                                 pc.write("\r\n\t\t\t");
                                 pc.us().set(this.keys[8], pc.serverScope().get(this.keys[9]));
                                 pc.write("\r\n\t\t");
                              } while(_lk3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable t) {
                              _lk3.doCatch(t);
                           } finally {
                              if (_srtn != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }

                              _lk3.doFinally();
                           }
                        }

                        if (_lk3.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(_lk3);
                     }

                     pc.write("\r\n\r\n\t\t\r\n\t\t");
                     // The repeat check runs again on the cleaned text, since two different inputs
                     // can clean to the same line. A match goes to the else branch with the
                     // langd890 notice.
                     if (Operator.compare(pc.sessionScope().get(this.keys[10]), pc.formScope().get(this.keys[4])) != 0 && Operator.compare(pc.sessionScope().get(this.keys[11]), pc.formScope().get(this.keys[4])) != 0) {
                        pc.write("\r\n\t\t\t");
                        if (true) {
                           // The history shifts by one: the previous last line moves to CHAT2 and
                           // the new line becomes CHAT1, so only the two most recent lines block
                           // repeats.
                           pc.sessionScope().set(this.keys[11], pc.sessionScope().get(this.keys[10]));
                           pc.sessionScope().set(this.keys[10], pc.formScope().get(this.keys[4]));
                           // The role tag is chosen only while session.PM_MSG does not exist yet;
                           // later posts keep whatever tag was stored.
                           if (Operator.compare(ParameterExists.call(pc, "session.PM_MSG"), "NO") == 0) {
                              pc.sessionScope().set(this.keys[20], "");
                              // Both lists hold comma-separated user ids. Wrapping the list and
                              // the id in commas makes the contains test match whole entries only;
                              // for example, ",3,17,42," holds ",42," but not ",4,". The admin
                              // list is checked first, so a user in both lists gets "(A)".
                              if (Operator.ct(",".concat(Caster.toString(pc.applicationScope().get(this.keys[21]))).concat(","), ",".concat(Caster.toString(pc.sessionScope().get(this.keys[6]))).concat(","))) {
                                 pc.sessionScope().set(this.keys[20], "(A)");
                              } else if (Operator.ct(",".concat(Caster.toString(pc.applicationScope().get(this.keys[22]))).concat(","), ",".concat(Caster.toString(pc.sessionScope().get(this.keys[6]))).concat(","))) {
                                 pc.sessionScope().set(this.keys[20], "(G)");
                              }
                           }

                           // DISPLAYCHATMSG is defined but empty on the accepted path; the else
                           // branch defines it with the notice text.
                           pc.us().set(this.keys[17], "");
                        }

                        pc.write("\r\n\t\t\t\r\n\t\t\t");
                        pc.outputStart();

                        try {
                           // Builds a single INSERT. chan and server are written without
                           // surrounding quotes, while name, game and post are wrapped in quotes
                           // from plain write calls. Every dynamic value goes through writePSQ.
                           Query _qry = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/fr_chatb.cfm:163");

                           try {
                              _qry.hasBody(true);
                              _qry.setDatasource(pc.applicationScope().get(this.keys[23]));
                              int _srtn = _qry.doStartTag();
                              if (_srtn != Tag.SKIP_BODY) {
                                 pc.initBody(_qry, _srtn);

                                 try {
                                    do {
                                       pc.write("insert into chat (chan,name,game,server,post) values (");
                                       pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[24])));
                                       pc.write(",'");
                                       // The name column gets USERNAME followed by the role tag,
                                       // cut to 20 characters. For example, "abc" with "(G)" gives
                                       // "abc(G)", while a 19-character name keeps only the "(" of
                                       // its tag.
                                       pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[25])).concat(Caster.toString(pc.sessionScope().get(this.keys[20]))), 20.0));
                                       pc.write("','");
                                       pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[5])));
                                       pc.write("',");
                                       pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                                       pc.write(",'");
                                       pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[4])));
                                       pc.write("')");
                                    } while(_qry.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                 } catch (Throwable t) {
                                    _qry.doCatch(t);
                                 } finally {
                                    if (_srtn != Tag.EVAL_BODY_INCLUDE) {
                                       pc.popBody();
                                    }

                                    _qry.doFinally();
                                 }
                              }

                              if (_qry.doEndTag() == Tag.SKIP_PAGE) {
                                 throw Abort.newInstance(Abort.SCOPE_PAGE);
                              }
                           } finally {
                              ((PageContextImpl)pc).reuse(_qry);
                           }
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t\t");
                        // This exclusive lock has the same name as the read-only locks above, so
                        // no read-only holder of OnlineChat runs while the counter is updated. The
                        // wait is limited to five seconds.
                        Lock _lk4 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/fr_chatb.cfm:164");

                        try {
                           _lk4.setName("OnlineChat");
                           _lk4.setType("Exclusive");
                           _lk4.setTimeout("5");
                           _lk4.setId("6458");
                           int _srtn = _lk4.doStartTag();
                           if (_srtn != Tag.SKIP_BODY) {
                              pc.initBody(_lk4, _srtn);

                              try {
                                 do {
                                    pc.write("\r\n\t\t\t\t");
                                    // plusRef adds 1 to the shared server counter, once per stored
                                    // line.
                                    pc.serverScope().set(this.keys[9], Operator.plusRef(pc.serverScope().get(this.keys[9]), ConstantsDouble._1));
                                    pc.write("\r\n\t\t\t");
                                 } while(_lk4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 _lk4.doCatch(t);
                              } finally {
                                 if (_srtn != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 _lk4.doFinally();
                              }
                           }

                           if (_lk4.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(_lk4);
                        }

                        pc.write("\r\n\t\t");
                     } else {
                        pc.write("\r\n\t\t\t");
                        // Only DISPLAYCHATMSG is set on this path; the notice text combines
                        // langd890 with a fixed link text.
                        pc.us().set(this.keys[17], "<b><font color=red>" .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd890_" .concat(Caster.toString(pc.us().get(this.keys[1])))}))).concat(" http://chat.example/gc/i.cfm?popup=browser_ie</font></b><br>"));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                     }

                     pc.write("\r\n\t\t");
                     // Both paths above define DISPLAYCHATMSG, so this existence test passes
                     // whenever a non-empty cleaned line reaches here. Its content is not checked,
                     // and the langd891 script below is written either way.
                     if (ParameterExists.call(pc, "DISPLAYCHATMSG")) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();

                        try {
                           pc.write("<script>top.ochat.chatt.document.getElementById('chat').innerHTML='<font class=cy>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd891_" .concat(Caster.toString(pc.us().get(this.keys[1])))})));
                           pc.write("</font><br><img src=");
                           pc.write(Caster.toString(pc.us().get(this.keys[0])));
                           pc.write("sp_.gif height=2><br>' + top.ochat.chatt.document.sf.chat.value;</script>");
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t");
                     }

                     pc.write("\r\n\t\t");
                  }

                  pc.write("\r\n");
               } else {
                  pc.write("\r\n\t\t");
                  // For a line rejected before cleaning, the notice is both stored in
                  // DISPLAYCHATMSG and written out at once, ahead of a spacer image in the same
                  // frame element.
                  pc.us().set(this.keys[17], "<b><font color=red>" .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd890_" .concat(Caster.toString(pc.us().get(this.keys[1])))}))).concat(" http://chat.example/gc/i.cfm?popup=browser_ie</font></b><br>"));
                  pc.write("\r\n\t\t");
                  pc.outputStart();

                  try {
                     pc.write("<script>top.ochat.chatt.document.getElementById('chat').innerHTML='");
                     pc.write(Caster.toString(pc.us().get(this.keys[17])));
                     pc.write("<img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br>' + top.ochat.chatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t");
               }

               pc.write("\r\n\r\n");
            }
         }

         pc.write("\r\n\r\n");
         // Runs on every logged-in request, whether or not a line was posted; session
         // CHAT_DETAILFLAG takes the raw url DTF value.
         if (ParameterExists.call(pc, "url.DTF")) {
            pc.sessionScope().set(this.keys[26], pc.urlScope().get(this.keys[27]));
         }

         pc.write("\r\n");
         pc.outputStart();

         try {
            // The body's onload puts focus back in the text field of frame top.ochat.chatb, so
            // typing can continue after each post reloads this page.
            pc.write("\r\n<style>\r\nBODY, p, pre, table { color: silver; font-family: Arial, Helvetica, sans-serif; font-size:9px }\r\ninput { color:  silver ; font-family: Arial, Helvetica, sans-serif; font-size: 9px; background-color:#5b5b5b;}\r\nbody A:link {color:#9edcfe; text-decoration : none;}\r\nbody A:visited {color:9edcfe; text-decoration : none;}\r\nbody A:hover {color:#008a8a; text-decoration : underline;}\r\nbody B {color:#a4a400; text-decoration : bold;}\r\n.pic { border : solid 1px gray}\r\n</style>\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 onload=\"top.ochat.chatb.document.sf.chat.focus();\" style=\"visibility: inherit;\" ");
            // Only the existence of client IEFLAG matters; when it exists, the body gets a black
            // background.
            if (ParameterExists.call(pc, "client.IEFLAG")) {
               pc.write("bgcolor=black");
            }

            pc.write(">\r\n<table align=center height=100% cellpadding=0 cellspacing=0><tr><form action=fr_chatb.cfm?");
            // The form posts back to fr_chatb.cfm with RANURL in its query string, so each render
            // gives the next submission a different URL.
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[3])));
            pc.write(" method=post name=sf><td align=center valign=center>\r\n<input type=button value=\" ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1863_" .concat(Caster.toString(pc.us().get(this.keys[1])))})));
            // The clear button empties the text field and the chat element of frame top.fchatt,
            // then reloads top.ochat.chatr with a fresh four-digit random suffix.
            pc.write(" \" onclick=\"top.ochat.chatb.document.sf.chat.value='';top.fchatt.document.getElementById('chat').innerHTML='';top.ochat.chatr.document.location='fr_chatr.cfm?");
            pc.write(Caster.toString(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, Double.valueOf(1.0), Double.valueOf(100000.0)))), 4.0)));
            // maxlength 150 matches the 150-character cut that the server side applies twice.
            pc.write("';\" class=pic>  <input type=text name=chat class=pic size=60 maxlength=150> <input type=submit value=\"");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1864_" .concat(Caster.toString(pc.us().get(this.keys[1])))})));
            // The timer reloads top.ochat.chatr every 10000 ms (10 seconds) with a new random
            // number on the query string.
            pc.write("\" class=pic></td></form></tr></table>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">setInterval(\"top.ochat.chatr.document.location='fr_chatr.cfm?'+Math.round((Math.random()*100000));\", 10000);</SCRIPT>\r\n\r\n</body>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n");
      }

      pc.write("\r\n");
      // The page yields no value; all results go to the response writer and the scopes.
      return null;
   }

   /**
    * udfs is empty, so there is no function index to dispatch and null is returned.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * Left empty because the page starts no threads.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * No function declares arguments here, so the caller's default is handed back unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      // The position in this array is the index used throughout call(): 0 is IDIR, 1 XW, 4 CHAT, 9
      // ONLINECHAT_1C, 17 DISPLAYCHATMSG and 27 DTF.
      this.keys = new Collection.Key[]{KeyImpl.intern("IDIR"), KeyImpl.intern("XW"), KeyImpl.intern("LANGUAGE"), KeyImpl.intern("RANURL"), KeyImpl.intern("CHAT"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("USERID"), KeyImpl.intern("MUTEFLAG"), KeyImpl.intern("SERVER_ONLINECHAT_LAST"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("CHAT1"), KeyImpl.intern("CHAT2"), KeyImpl.intern("CHATLAST"), KeyImpl.intern("CHATLASTRUN"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("SERVER"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("DISPLAYCHATMSG"), KeyImpl.intern("FORM_CHAT"), KeyImpl.intern("TEMPI"), KeyImpl.intern("PM_MSG"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("CHAT_CHANNEL"), KeyImpl.intern("USERNAME"), KeyImpl.intern("CHAT_DETAILFLAG"), KeyImpl.intern("DTF")};
   }
}
