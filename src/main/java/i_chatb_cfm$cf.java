/*
 * Handles one post from a chat input frame and then renders that input frame again. Without a
 * session user id and chat column setting, it only redirects the top window to the timeout page.
 * Otherwise it checks a non-blank posted message in order: mute state, e-mail confirmation,
 * account activity, and repeats of the last two accepted posts. An accepted message is shortened,
 * escaped, word-filtered and split into 20-character pieces. It is then inserted into the chat
 * table, and the shared post counter in server scope is incremented under an exclusive lock. Each
 * request ends by writing the input form, whose cache-busting query strings come from random
 * numbers.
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

/**
 * Page class for the chat input frame; all request work happens in call(), and the key table built
 * by initKeys is shared by every request served by this instance.
 */
public final class i_chatb_cfm$cf extends PageImpl {
   /**
    * Set to an empty array by the constructor; getImportDefintions returns its own new empty array
    * instead.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned scope keys read by position throughout call(); their order in initKeys must not
    * change, or every keys[n] lookup points at a different variable.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Constant page metadata handed to the Lucee runtime; none of these getters computes anything
    * at request time.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584229929968L;
   }

   public final long getSourceLength() {
      return 11365L;
   }

   public final long getCompileTime() {
      return 1586422226800L;
   }

   public final int getHash() {
      return 1602002070;
   }

   /**
    * initKeys runs before anything else because call() indexes the key table on every request.
    * udfs is set empty because the page defines no functions, which is also why udfCall and
    * udfDefaultValue below have nothing to dispatch.
    */
   public i_chatb_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * Returns null always; everything the request produces is written to the page output or stored
    * in scopes. In CFML a false ParameterExists result compares equal to "NO", which is why
    * missing variables are tested with compare(..., "NO") == 0.
    */
   public final Object call(PageContext pc) throws Throwable {
      // no user id or chat column setting in the session: send the top frame to the timeout page
      if(Operator.compare(ParameterExists.call(pc, "session.USERID"), "NO") == 0 || Operator.compare(ParameterExists.call(pc, "session.CHAT_COL"), "NO") == 0) {
         // outputStart/outputEnd bracket a cfoutput region; the finally keeps the output mode
         // balanced even if writing throws.
         pc.write("\r\n\t");
         pc.outputStart();
         try {
            pc.write("<script>window.open(\'i.cfm?p=timeout\',\'_top\');</script>");
         } finally {
            pc.outputEnd();
         }
         pc.write("\r\n");
      } else {
         pc.write("\r\n\r\n");
         // IDIR is the image directory prefix, later placed in front of sp_.gif in every status
         // message the page writes.
         pc.us().set(this.keys[0], "i/w/");
         pc.write("\r\n");
         // Builds a cache-busting token from the last four characters of a random number: 52731
         // becomes "&2731&", and a short value like 37 gives "&37&", since Right returns the whole
         // string when it is shorter than four. It is stored in url scope and reused in the form
         // action.
         pc.urlScope().set(this.keys[1], "&" + Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 100000.0))), 4.0) + "&");
         pc.write("\r\n\r\n");
         if(ParameterExists.call(pc, "form.CHAT")) {
            pc.write("\r\n");
            // A post counts only if the trimmed CHAT field is non-empty; whitespace-only input
            // skips all checks and goes straight to rendering the form.
            if(Operator.compare(Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[2]))), "") != 0) {
               pc.write("\r\n\t");
               // The lock name joins the application's SERVER_TYPE, "_mute" and the session
               // USERID, so each user has their own lock. It is read-only because the body only
               // tests whether a server-scope variable with that same composed name exists.
               Lock muteLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_chatb.cfm:10");

               try {
                  muteLock.setName(Caster.toString(pc.applicationScope().get(this.keys[3])) + "_mute" + Caster.toString(pc.sessionScope().get(this.keys[4])));
                  muteLock.setType("ReadOnly");
                  muteLock.setTimeout("20");
                  muteLock.setId("95164");
                  // Standard tag lifecycle: doStartTag decides whether the body runs, initBody
                  // sets up body capture, and the do/while repeats while doAfterBody asks for
                  // another pass. doCatch receives any body exception, popBody undoes initBody
                  // unless the body was included directly, and doFinally always runs.
                  int doStartTag = muteLock.doStartTag();
                  if(doStartTag != Tag.SKIP_BODY) {
                     pc.initBody(muteLock, doStartTag);

                     try {
                        do {
                           pc.write("\r\n\t\t");
                           // Being muted means a server-scope variable exists named SERVER_TYPE +
                           // "_mute" + USERID; when it does, MUTEFLAG is set and the first branch
                           // below includes the mute page instead of posting.
                           if(IsDefined.call(pc, "server." + Caster.toString(pc.applicationScope().get(this.keys[3])) + "_mute" + Caster.toString(pc.sessionScope().get(this.keys[4])))) {
                              pc.us().set(this.keys[5], ConstantsDouble._1);
                           }

                           pc.write("\r\n\t");
                        } while(muteLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        muteLock.doCatch(t);
                     } finally {
                        if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        muteLock.doFinally();
                     }
                  }

                  // SKIP_PAGE from doEndTag stops the rest of the page through an Abort; reuse in
                  // the finally returns the pooled tag instance in every case.
                  if(muteLock.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(muteLock);
               }

               pc.write("\r\n\t");
               // First post of the session: CHAT1 is missing, so the session chat history and
               // timing variables are created before any comparison against CHAT1 or CHAT2 runs
               // below.
               if(Operator.compare(ParameterExists.call(pc, "session.CHAT1"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  Lock chatReadLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_chatb.cfm:14");

                  try {
                     // Every lock in this page that touches ONLINECHAT_1C uses the name
                     // "OnlineChat", so these read-only reads wait while the exclusive increment
                     // further down is running.
                     chatReadLock.setName("OnlineChat");
                     chatReadLock.setType("ReadOnly");
                     chatReadLock.setTimeout("5");
                     chatReadLock.setId("59784");
                     int doStartTag = chatReadLock.doStartTag();
                     if(doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(chatReadLock, doStartTag);

                        try {
                           do {
                              pc.write("\r\n\t\t\t");
                              if(ParameterExists.call(pc, "server.ONLINECHAT_1C")) {
                                 // Copies the server-wide post counter into SERVER_ONLINECHAT_LAST
                                 // only if the counter already exists in server scope.
                                 pc.us().set(this.keys[6], pc.serverScope().get(this.keys[7]));
                              }

                              pc.write("\r\n\t\t");
                           } while(chatReadLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           chatReadLock.doCatch(t);
                        } finally {
                           if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           chatReadLock.doFinally();
                        }
                     }

                     if(chatReadLock.doEndTag() == Tag.SKIP_PAGE) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(chatReadLock);
                  }

                  pc.write("\r\n\t\t");
                  // CHAT1 and CHAT2 hold the last two accepted messages, and they start empty.
                  // Because the blank-input check above already passed, an empty history cannot
                  // match the current message.
                  pc.sessionScope().set(this.keys[8], "");
                  pc.sessionScope().set(this.keys[9], "");
                  pc.sessionScope().set(this.keys[10], pc.us().get(this.keys[6]));
                  pc.sessionScope().set(this.keys[11], Now.call(pc));
                  pc.sessionScope().set(this.keys[10], ConstantsDouble._0);
                  pc.write("\r\n\t");
               }

               pc.write("\r\n\r\n\t");
               // The branches are exclusive and tested in this order: muted, unconfirmed e-mail
               // (unless this server's tournament start flag exists in application scope),
               // deactivated account, new message, and finally the repeated-message case.
               if(ParameterExists.call(pc, "MUTEFLAG")) {
                  pc.write("\r\n\t\t");
                  pc.doInclude("text/ban_mute.cfm", false);
                  pc.write("\r\n\t");
               } else if(Operator.compare(pc.sessionScope().get(this.keys[12]), 0.0) == 0 && Operator.compare(IsDefined.call(pc, "application.server" + Caster.toString(pc.sessionScope().get(this.keys[13])) + "_tournament_start"), "NO") == 0) {
                  pc.write("\r\n\t\t");
                  pc.outputStart();
                  try {
                     // Status messages are prepended to the chat frame's existing innerHTML, with
                     // the current value of that frame's sf.chat field appended after the notice.
                     pc.write("<script>top.fchatt.document.getElementById(\'chat\').innerHTML=\'<font class=cy>You need to validate your email before being able to use this</font><img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br><br>\' + top.fchatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }
                  pc.write("\r\n\t");
               } else if(Operator.compare(pc.sessionScope().get(this.keys[14]), 0.0) == 0) {
                  pc.write("\r\n\t\t");
                  pc.outputStart();
                  try {
                     pc.write("<script>top.fchatt.document.getElementById(\'chat\').innerHTML=\'<font class=cy>Your account has been de-activated, reactivate your account before being able to use this</font><img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br><br>\' + top.fchatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }
                  pc.write("\r\n\r\n\t");
               } else if(Operator.compare(pc.sessionScope().get(this.keys[8]), pc.formScope().get(this.keys[2])) != 0 && Operator.compare(pc.sessionScope().get(this.keys[9]), pc.formScope().get(this.keys[2])) != 0) {
                  pc.write("\r\n\r\n\t\t\r\n");
                  if(true) {
                     // Cuts the message to 150 characters before any filtering, matching the
                     // input's maxlength, and trims it. Every step below reads and writes
                     // form.CHAT in place, so each step sees the result of the previous one.
                     pc.formScope().set(this.keys[2], Trim.call(pc, Left.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), 150.0)));
                     // Removes CR/LF pairs entirely, so two lines join without a space between
                     // them.
                     if(Operator.ct(pc.formScope().get(this.keys[2]), "\r\n")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "\r\n", "", "ALL"));
                     }

                     // A single replace-all pass on non-overlapping pairs: four spaces become two
                     // and three spaces become two, so long runs shrink but are not always reduced
                     // to one space.
                     if(Operator.ct(pc.formScope().get(this.keys[2]), "  ")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "  ", " ", "ALL"));
                     }

                     // Angle brackets and double quotes become HTML entities, and single quotes
                     // become backticks. This happens before any text is placed into the markup
                     // and JavaScript strings built later, where a raw single quote would end the
                     // innerHTML literal.
                     if(Operator.ct(pc.formScope().get(this.keys[2]), "<")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "<", "&lt;", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), ">")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), ">", "&gt;", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "\"")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "\"", "&quot;", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "\'")) {
                        pc.formScope().set(this.keys[2], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "\'", "`", "ALL"));
                     }

                     // CFML CONTAINS is case-insensitive and ReplaceNoCase replaces every case
                     // variant. The substitutions run in sequence, so replacement text from one
                     // rule can itself be matched by a later rule. Matches are plain substrings,
                     // so a listed word is also replaced where it appears inside a longer word.
                     if(Operator.ct(pc.formScope().get(this.keys[2]), "nigger")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "nigger", "doh", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "orgasm")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "orgasm", "oh gawd", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), " crap")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), " crap", " crab", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "dick")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "dick", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "pussy")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "pussy", "cat", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "fuck")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "fuck", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "cunt")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "cunt", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "whore")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "whore", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "vagina")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "vagina", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "anal")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "anal", "behind", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "PORN")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "PORN", "x-rated", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "tits")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "tits", "top", "ALL"));
                     }

                     // The contains test needs spaces on both sides, but the replacement pattern
                     // has only the trailing space, so once the test passes every occurrence
                     // followed by a space is replaced.
                     if(Operator.ct(pc.formScope().get(this.keys[2]), " cum ")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "cum ", "reach ", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), " cums ")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "cums ", "reach ", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "Sperm")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "Sperm", "whale", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "asshole")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "asshole", "dongkey", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "titties")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "titties", "top", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "penis")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "penis", "x", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "blow job")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "blow job", "hair dryer", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "stupid")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "stupid", "not-smart", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "retarded")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "retarded", "not-smart", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "idiot")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "idiot", "not-smart", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "cock")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "cock", "chicken", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "lesbian")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "lesbian", "homo", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "gay")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "gay", "homo", "ALL"));
                     }

                     // A space is appended before taking the first four characters, so a message
                     // that is exactly the three-letter word also matches "ass ". Once either test
                     // passes, ReplaceNoCase rewrites every occurrence of the three letters in the
                     // whole message.
                     if(Operator.compare(Left.call(pc, Caster.toString(pc.formScope().get(this.keys[2])) + " ", 4.0), "ass ") == 0 || Operator.ct(pc.formScope().get(this.keys[2]), " ass ")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "ass", "behind", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "shit")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "shit", "dung", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "damn")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "damn", "dang", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "bitch")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "bitch", "dong", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "noob")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "noob", "newbie", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "shut up")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "shut up", "shhh...", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "jerking off")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "jerking off", "go away", "ALL"));
                     }

                     if(Operator.ct(pc.formScope().get(this.keys[2]), "jerk off")) {
                        pc.formScope().set(this.keys[2], ReplaceNoCase.call(pc, Caster.toString(pc.formScope().get(this.keys[2])), "jerk off", "go away", "ALL"));
                     }
                  }

                  pc.write("\r\n\r\n");
                  // FORM_CHAT collects the rebuilt message; it is reset here because the loop
                  // below only appends to it.
                  pc.us().set(this.keys[16], "");
                  pc.write("\r\n");
                  // rebuild the message word by word, splitting words longer than 20 characters into 20-character pieces
                  Array words = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.formScope().get(this.keys[2])), " ");
                  int size = words.size();
                  // The loop variable is the variables-scope name "i", so its value is read back
                  // through KeyConstants._I inside the loop.
                  VariableReference wordReference = VariableInterpreter.getVariableReference(pc, "i");

                  for(int index = 1; index <= size; ++index) {
                     wordReference.set(pc, words.getE(index));
                     pc.write("\r\n\t");
                     if(true) {
                        // A word longer than 20 characters is emitted as 20-character pieces
                        // separated by spaces, and TEMPI carries the unconsumed tail. For a
                        // 45-character word: characters 1 to 20 are appended, TEMPI holds 21 to 45
                        // (25 characters), characters 21 to 40 are appended, and the 5-character
                        // tail is appended after the nested checks.
                        if(Operator.compare(Len.call(pc, pc.us().get(KeyConstants._I)), 20.0) > 0) {
                           pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Left.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 20.0) + " ");
                           // Mid with a count of 9999 means "from position 21 to the end" for any
                           // string this long, since the message is at most 150 characters.
                           pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), 21.0, 9999.0));
                           // Each nested level splits off one more 20-character piece only while
                           // the tail is still over 20. The chain stops after six pieces, and
                           // whatever tail remains is appended whole.
                           if(Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 20.0) > 0) {
                              pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Left.call(pc, Caster.toString(pc.us().get(this.keys[17])), 20.0) + " ");
                              pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(this.keys[17])), 21.0, 9999.0));
                              if(Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 20.0) > 0) {
                                 pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + Left.call(pc, Caster.toString(pc.us().get(this.keys[17])), 20.0) + " ");
                                 pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(this.keys[17])), 21.0, 9999.0));
                                 if(Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 20.0) > 0) {
                                    pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Left.call(pc, Caster.toString(pc.us().get(this.keys[17])), 20.0) + " ");
                                    pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(this.keys[17])), 21.0, 9999.0));
                                    if(Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 20.0) > 0) {
                                       pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Left.call(pc, Caster.toString(pc.us().get(this.keys[17])), 20.0) + " ");
                                       pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(this.keys[17])), 21.0, 9999.0));
                                       if(Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 20.0) > 0) {
                                          pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Left.call(pc, Caster.toString(pc.us().get(this.keys[17])), 20.0) + " ");
                                          pc.us().set(this.keys[17], Mid.call(pc, Caster.toString(pc.us().get(this.keys[17])), 21.0, 9999.0));
                                       }
                                    }
                                 }
                              }
                           }

                           // Appends the remaining tail of a long word directly, without a
                           // separating space, since the last piece above already ended with one.
                           pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + Caster.toString(pc.us().get(this.keys[17])));
                        } else {
                           // Short words (20 characters or fewer) are appended as-is after a
                           // single space.
                           pc.us().set(this.keys[16], Caster.toString(pc.us().get(this.keys[16])) + " " + Caster.toString(pc.us().get(KeyConstants._I)));
                        }
                     }

                     pc.write("\r\n");
                  }

                  pc.write("\r\n");
                  // The extra spaces added by splitting can push the text past 150 characters, so
                  // it is cut and trimmed again. The result replaces form.CHAT for all later
                  // checks and for the insert.
                  pc.formScope().set(this.keys[2], Trim.call(pc, Left.call(pc, Caster.toString(pc.us().get(this.keys[16])), 150.0)));
                  pc.write("\r\n\r\n\t\t\r\n\t\t");
                  // Filtering can empty the message, for example when it contained only CR/LF
                  // pairs; then nothing is posted and the status script below is skipped as well.
                  if(Operator.compare(pc.formScope().get(this.keys[2]), "") != 0) {
                     pc.write("\r\n\r\n\t\t");
                     Lock lastLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_chatb.cfm:123");

                     try {
                        lastLock.setName("OnlineChat");
                        lastLock.setType("ReadOnly");
                        lastLock.setTimeout("5");
                        lastLock.setId("73784");
                        int doStartTag = lastLock.doStartTag();
                        if(doStartTag != Tag.SKIP_BODY) {
                           pc.initBody(lastLock, doStartTag);

                           try {
                              do {
                                 pc.write("\r\n\t\t\t");
                                 // Unlike the first-post block, this copy runs unconditionally, so
                                 // it reads ONLINECHAT_1C from server scope whether or not the
                                 // variable was created earlier.
                                 pc.us().set(this.keys[6], pc.serverScope().get(this.keys[7]));
                                 pc.write("\r\n\t\t");
                              } while(lastLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } catch (Throwable t) {
                              lastLock.doCatch(t);
                           } finally {
                              if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }

                              lastLock.doFinally();
                           }
                        }

                        if(lastLock.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(lastLock);
                     }

                     pc.write("\r\n\r\n\r\n\t\t\r\n\t\t");
                     // The repeat check again, now on the cleaned text; the else branch only sets
                     // the flood text in DISPLAYCHATMSG and writes no script.
                     if(Operator.compare(pc.sessionScope().get(this.keys[8]), pc.formScope().get(this.keys[2])) != 0 && Operator.compare(pc.sessionScope().get(this.keys[9]), pc.formScope().get(this.keys[2])) != 0) {
                        pc.write("\r\n\t\t\t");
                        if(true) {
                           // Shifts the history so CHAT2 keeps the previous message and CHAT1 the
                           // new one. The repeat checks therefore compare against the last two
                           // accepted messages.
                           pc.sessionScope().set(this.keys[9], pc.sessionScope().get(this.keys[8]));
                           pc.sessionScope().set(this.keys[8], pc.formScope().get(this.keys[2]));
                           // PM_MSG is worked out once per session. It stays empty, or becomes
                           // "(A)" if USERID is in the application's admin list, or "(G)" if it is
                           // in the guide list; the admin list is checked first.
                           if(Operator.compare(ParameterExists.call(pc, "session.PM_MSG"), "NO") == 0) {
                              pc.sessionScope().set(this.keys[18], "");
                              // Both the list and the id are wrapped in commas so only whole
                              // entries match: id 12 matches ",5,12," through ",12,", while id 1
                              // does not, because ",1," is not in ",5,12,".
                              if(Operator.ct("," + Caster.toString(pc.applicationScope().get(this.keys[19])) + ",", "," + Caster.toString(pc.sessionScope().get(this.keys[4])) + ",")) {
                                 pc.sessionScope().set(this.keys[18], "(A)");
                              } else if(Operator.ct("," + Caster.toString(pc.applicationScope().get(this.keys[20])) + ",", "," + Caster.toString(pc.sessionScope().get(this.keys[4])) + ",")) {
                                 pc.sessionScope().set(this.keys[18], "(G)");
                              }
                           }

                           // CHAT_DETAILFLAG defaults to 1 the first time; it can later be
                           // overwritten from url.DTF near the end of the request.
                           if(Operator.compare(ParameterExists.call(pc, "session.CHAT_DETAILFLAG"), "NO") == 0) {
                              pc.sessionScope().set(this.keys[21], ConstantsDouble._1);
                           }
                        }

                        pc.write("\r\n\t\t\t");
                        // Four message layouts exist: detail mode on or off, each with or without
                        // a PM_MSG tag. All of them show the session USERNAME in bold before the
                        // filtered message.
                        if(Operator.compare(pc.sessionScope().get(this.keys[21]), 1.0) == 0) {
                           pc.write("\r\n\t\t\t\t");
                           if(Operator.compare(pc.sessionScope().get(this.keys[18]), "") != 0) {
                              pc.write("\r\n\t\t\t\t\t");
                              pc.us().set(this.keys[15], "<font class=g1><b>" + Caster.toString(pc.sessionScope().get(this.keys[22])) + "</b>" + Caster.toString(pc.sessionScope().get(this.keys[18])) + " <font class=fs color=#408080>" + Caster.toString(pc.sessionScope().get(this.keys[18])) + "</font> :</font> " + Caster.toString(pc.formScope().get(this.keys[2])) + "</font><br>");
                              pc.write("\r\n\t\t\t\t");
                           } else {
                              pc.write("\r\n\t\t\t\t\t");
                              pc.us().set(this.keys[15], "<font class=g1><b>" + Caster.toString(pc.sessionScope().get(this.keys[22])) + "</b> <font class=fs color=#2e5c5c>" + Caster.toString(pc.sessionScope().get(this.keys[18])) + "</font> :</font> " + Caster.toString(pc.formScope().get(this.keys[2])) + "</font><br>");
                              pc.write("\r\n\t\t\t\t");
                           }

                           pc.write("\r\n\t\t\t");
                        } else {
                           pc.write("\r\n\t\t\t\t");
                           if(Operator.compare(pc.sessionScope().get(this.keys[18]), "") != 0) {
                              pc.write("\r\n\t\t\t\t\t");
                              pc.us().set(this.keys[15], "<font class=g1><b>" + Caster.toString(pc.sessionScope().get(this.keys[22])) + "</b><font class=fs color=white>" + Caster.toString(pc.sessionScope().get(this.keys[18])) + "</font> :</font> " + Caster.toString(pc.formScope().get(this.keys[2])) + "</font><br>");
                              pc.write("\r\n\t\t\t\t");
                           } else {
                              pc.write("\r\n\t\t\t\t\t");
                              pc.us().set(this.keys[15], "<font class=g1><b>" + Caster.toString(pc.sessionScope().get(this.keys[22])) + "</b> :</font> " + Caster.toString(pc.formScope().get(this.keys[2])) + "</font><br>");
                              pc.write("\r\n\t\t\t\t");
                           }

                           pc.write("\r\n\t\t\t");
                        }

                        pc.write("\r\n\t\t\t");
                        // The query runs inside an output region so the interpolated expressions
                        // in its body are evaluated. The literal SQL goes through write and each
                        // variable value through writePSQ.
                        pc.outputStart();
                        try {
                           Query postQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/i_chatb.cfm:159");

                           try {
                              postQuery.hasBody(true);
                              // The datasource comes from the application variable DS_GCC.
                              postQuery.setDatasource(pc.applicationScope().get(this.keys[23]));
                              int doStartTag = postQuery.doStartTag();
                              if(doStartTag != Tag.SKIP_BODY) {
                                 pc.initBody(postQuery, doStartTag);

                                 try {
                                    do {
                                       pc.write("insert into chat (chan,name,game,server,post) values (");
                                       pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[24])));
                                       pc.write(",\'");
                                       // The stored name is USERNAME plus the PM_MSG tag, cut to
                                       // 20 characters: an 18-character name plus "(A)" gives 21
                                       // characters, so the closing ")" is dropped.
                                       pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[22])) + Caster.toString(pc.sessionScope().get(this.keys[18])), 20.0));
                                       pc.write("\',\'");
                                       pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[3])));
                                       pc.write("\',");
                                       // chan and server are written without surrounding quotes,
                                       // while name, game and post are wrapped in single quotes in
                                       // the SQL text.
                                       pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[13])));
                                       pc.write(",\'");
                                       pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[2])));
                                       pc.write("\')");
                                    } while(postQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                 } catch (Throwable t) {
                                    postQuery.doCatch(t);
                                 } finally {
                                    if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                       pc.popBody();
                                    }

                                    postQuery.doFinally();
                                 }
                              }

                              if(postQuery.doEndTag() == Tag.SKIP_PAGE) {
                                 throw Abort.newInstance(Abort.SCOPE_PAGE);
                              }
                           } finally {
                              ((PageContextImpl)pc).reuse(postQuery);
                           }
                        } finally {
                           pc.outputEnd();
                        }

                        pc.write("\r\n\t\t\t");
                        Lock counterLock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/i_chatb.cfm:160");

                        try {
                           counterLock.setName("OnlineChat");
                           // The only exclusive "OnlineChat" lock in the page: the
                           // read-modify-write of the shared counter must not overlap with other
                           // requests reading or incrementing it.
                           counterLock.setType("Exclusive");
                           counterLock.setTimeout("5");
                           counterLock.setId("94720");
                           int doStartTag = counterLock.doStartTag();
                           if(doStartTag != Tag.SKIP_BODY) {
                              pc.initBody(counterLock, doStartTag);

                              try {
                                 do {
                                    pc.write("\r\n\t\t\t\t");
                                    // Adds one to ONLINECHAT_1C for each inserted post.
                                    pc.serverScope().set(this.keys[7], Operator.plusRef(pc.serverScope().get(this.keys[7]), ConstantsDouble._1));
                                    pc.write("\r\n\t\t\t");
                                 } while(counterLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 counterLock.doCatch(t);
                              } finally {
                                 if(doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 counterLock.doFinally();
                              }
                           }

                           if(counterLock.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(counterLock);
                        }

                        pc.write("\r\n\r\n\t\t");
                     } else {
                        pc.write("\r\n\t\t\t");
                        // The same flood text as the outer else, but here it is only stored. The
                        // check below then finds DISPLAYCHATMSG defined and shows the "Message
                        // Posted" notice.
                        pc.us().set(this.keys[15], "<b><font color=red>*Flood/Spam detected ! Dont post same messages multiple times. If you did not do that, check your browser`s settings to turn off Cache using http://chat.example/gc/i.cfm?popup=browser_ie</font></b><br>");
                        pc.write("\r\n\t\t");
                     }

                     pc.write("\r\n\t\t");
                     // The notice appears whenever DISPLAYCHATMSG exists, which is after a
                     // successful insert and also after the inner flood branch, since both assign
                     // it.
                     if(ParameterExists.call(pc, "DISPLAYCHATMSG")) {
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                           pc.write("<script>top.fchatt.document.getElementById(\'chat\').innerHTML=\'<font class=cy>Message Posted... posted message may take up to 15 seconds to appear</font><br><img src=");
                           pc.write(Caster.toString(pc.us().get(this.keys[0])));
                           pc.write("sp_.gif height=15><br>\' + top.fchatt.document.sf.chat.value;</script>");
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
                  // Raw-text repeat: the flood text is stored and written straight into the chat
                  // frame, and the message is neither filtered nor inserted.
                  pc.us().set(this.keys[15], "<b><font color=red>*Flood/Spam detected ! Dont post same messages multiple times. If you did not do that, check your browser`s settings to turn off Cache using http://chat.example/gc/i.cfm?popup=browser_ie</font></b><br>");
                  pc.write("\r\n\t\t");
                  pc.outputStart();
                  try {
                     pc.write("<script>top.fchatt.document.getElementById(\'chat\').innerHTML=\'");
                     pc.write(Caster.toString(pc.us().get(this.keys[15])));
                     pc.write("<img src=");
                     pc.write(Caster.toString(pc.us().get(this.keys[0])));
                     pc.write("sp_.gif height=3><br>\' + top.fchatt.document.sf.chat.value;</script>");
                  } finally {
                     pc.outputEnd();
                  }
                  pc.write("\r\n\t");
               }

               pc.write("\r\n\r\n");
            }
         }

         pc.write("\r\n\r\n");
         if(ParameterExists.call(pc, "url.DTF")) {
            // A DTF url parameter sets the session detail flag directly; this runs on every
            // request, posted or not, and takes effect from the next post.
            pc.sessionScope().set(this.keys[21], pc.urlScope().get(this.keys[25]));
         }

         pc.write("\r\n");
         pc.outputStart();
         try {
            pc.write("\r\n<style>\r\ninput { color:  silver ; font-family: Arial, Helvetica, sans-serif; font-size: 7.5pt; background-color:#5b5b5b;}\r\nbody A:link {color:#9edcfe; text-decoration : none;}\r\nbody A:visited {color:9edcfe; text-decoration : none;}\r\nbody A:hover {color:#008a8a; text-decoration : underline;}\r\nbody B {color:#a4a400; text-decoration : bold;}\r\n.pic { border : solid 1px gray}\r\n.smallfont {font-size: 6.5pt;}\r\n.titlefont {color: white; font-size: 13pt;}\r\n.fs {font-size: 6.5pt;}\r\n.cy {color:yellow;}\r\n</style>\r\n\r\n<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 bgcolor=black marginheight=0 marginwidth=0 onload=\"document.sf.chat.focus();\">\r\n<table align=center height=100% cellpadding=0 cellspacing=0><tr><form action=i_chatb.cfm?");
            // The form posts back to this page with the RANURL token in its query string, passed
            // through urlPart of another page class before output, so each submission has a
            // different URL.
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[1])));
            pc.write(" method=post name=sf><td align=center valign=center><input type=button value=\" Clear \" onclick=\"top.fchatt.document.sf.chat.value='\';top.fchatt.document.getElementById(\'chat\').innerHTML=\'\';\" class=pic> <input type=button value=\" Refresh \" onclick=\"window.open(\'i_chatr.cfm?");
            // The Refresh button reloads the fchatr frame with a fresh four-character random query
            // string to avoid a cached copy.
            pc.write(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 100000.0))), 4.0));
            pc.write("\',\'fchatr\');\" class=pic> <input type=text name=chat class=pic ");
            // input width follows the session's chat column setting, at least 20
            pc.us().set(this.keys[26], Operator.minusRef(pc.sessionScope().get(this.keys[27]), ConstantsDouble._10));
            if(Operator.compare(pc.us().get(this.keys[26]), 20.0) < 0) {
               pc.us().set(this.keys[26], ConstantsDouble._20);
            }

            pc.write(" size=");
            pc.write(Caster.toString(pc.us().get(this.keys[26])));
            // maxlength 150 matches the 150-character limit applied on the server. The interval
            // reloads the fchatr frame every 10000 ms, again with a random query string.
            pc.write(" maxlength=150> <input type=submit value=\" Send \" class=pic></td></form></tr></table>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">setInterval(\"top.fchatr.document.location=\'i_chatr.cfm?\'+Math.round((Math.random()*100000));\", 10000);</SCRIPT>\r\n</body>\r\n");
         } finally {
            pc.outputEnd();
         }
         pc.write("\r\n\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page has no user-defined functions (udfs is empty), so there is nothing to dispatch and
    * null is returned.
    */
   public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable {
      return null;
   }

   /**
    * No threads are declared by this page, so there is nothing to run for any index.
    */
   public final void threadCall(PageContext pc, int index) throws Throwable {
   }

   /**
    * With no function arguments declared, the caller's default value is returned unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int index, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The order here fixes each keys[n] used in call(): for example index 2 is CHAT, 16 is
    * FORM_CHAT, 17 is TEMPI and 27 is CHAT_COL. Interning lets the same key objects be reused on
    * every scope lookup.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("IDIR"), KeyImpl.intern("RANURL"), KeyImpl.intern("CHAT"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("USERID"), KeyImpl.intern("MUTEFLAG"), KeyImpl.intern("SERVER_ONLINECHAT_LAST"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("CHAT1"), KeyImpl.intern("CHAT2"), KeyImpl.intern("CHATLAST"), KeyImpl.intern("CHATLASTRUN"), KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("SERVER"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("DISPLAYCHATMSG"), KeyImpl.intern("FORM_CHAT"), KeyImpl.intern("TEMPI"), KeyImpl.intern("PM_MSG"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("CHAT_DETAILFLAG"), KeyImpl.intern("USERNAME"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("CHAT_CHANNEL"), KeyImpl.intern("DTF"), KeyImpl.intern("TEMP1"), KeyImpl.intern("CHAT_COL")};
   }
}
