/*
 * Handles a popup that posts one chat message. Requests with no IHASRUNFLAG variable are refused,
 * and users with no session USERID get a login-expired include. Unconfirmed accounts are also
 * stopped unless the application scope holds a tournament-start variable for their server. A
 * request without form.CHAT gets the HTML entry form. With form.CHAT, the text passes a
 * server-scope mute check under a named read lock and an account-active check, then it is
 * shortened, escaped, word-filtered and rebuilt with long words cut into 20-character pieces. Text
 * that differs from the last two posts kept in session scope is inserted into the chat table with
 * the user's name, an optional role tag and the server number; scope values are read through the
 * interned key array from initKeys, so array positions used in call must match that list.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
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
 * Page object for one template. call reads and writes only the PageContext scopes and never writes
 * these fields, so the object holds no per-request state.
 */
public final class pop_msgsector_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys that call reads by position; the meaning of each index comes from the
     * order in initKeys (0 is CONFIRMFLAG, 2 is CHAT, 7 is FORM_CHAT, and so on).
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Builds the key array first so call can index it. No imports and no user-defined functions
     * are registered, which is why the function and thread hooks further down do nothing.
     */
    public pop_msgsector_cfm$cf(final PageSource pageSource) {
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(pageSource);
    }

    /**
     * Constant metadata handed to the runtime; these numbers are fixed in the class, not computed
     * from the template at run time.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    /**
     * Returns a new empty array on each call rather than the imports field; both are empty.
     */
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584230297535L;
    }

    public final long getSourceLength() {
        return 8797L;
    }

    public final long getCompileTime() {
        return 1586438857238L;
    }

    public final int getHash() {
        return 2013662758;
    }

    /**
     * Runs the whole template for one request and returns null. Output goes to the page context
     * writer, and a SKIP_PAGE result from any tag ends the request by throwing a page-scope Abort.
     */
    public final Object call(final PageContext pageContext) throws Throwable {
        // ParameterExists returns a boolean, and false compares equal to the string NO, so this
        // branch runs when no variable named IHASRUNFLAG is visible to the request.
        if (((Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0) ? 1 : 0) != 0) {
            // The text is written inside an output block, as a cfoutput section would be;
            // outputEnd sits in finally so the output nesting stays balanced if write throws.
            pageContext.outputStart();
            try {
                pageContext.write("Direct access violation");
            } finally {
                pageContext.outputEnd();
            }
            // The abort tag is borrowed from the context's tag pool and handed back by reuse in
            // the finally block, so it is returned even when the Abort exception is thrown.
            final Abort abortTag = (Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/pop_msgsector.cfm:1");
            try {
                abortTag.doStartTag();
                // A SKIP_PAGE result becomes a page-scope Abort exception, which stops everything
                // after this point in call.
                if (abortTag.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pageContext).reuse(abortTag);
            }
        }
        // Without session.USERID, the login-expired include is the whole response and none of the
        // later branches run.
        if (((Operator.compare(ParameterExists.call(pageContext, "session.USERID"), "NO") == 0) ? 1 : 0) != 0) {
            pageContext.write("\r\n\t");
            pageContext.doInclude("text/loginexpired.cfm", false);
            pageContext.write("\r\n");
        } else if (((Operator.compare(pageContext.sessionScope().get(this.keys[0]), 0.0) == 0) ? 1 : 0) != 0 && ((Operator.compare(IsDefined.call(pageContext, "application.server" + Caster.toString(pageContext.sessionScope().get(this.keys[1])) + "_tournament_start"), "NO") == 0) ? 1 : 0) != 0) {
            pageContext.write("\r\n\t");
            pageContext.outputStart();
            try {
                pageContext.write("<div align=center><br><b>You need to validate your email<br>before being able to use this</b><br><br><a href=# onclick=window.close();>Close</a></div>");
            } finally {
                pageContext.outputEnd();
            }
            pageContext.write("\r\n");
        } else {
            pageContext.write("\r\n\r\n");
            // If form.CHAT is present, the request is a post; without it, the else branch at the
            // end renders the entry form.
            if (ParameterExists.call(pageContext, "form.CHAT")) {
                pageContext.write("\r\n");
                // A message that is empty after trimming skips the mute check, the filtering and
                // the insert. Control falls through to the MUTEFLAG test further down, which
                // writes the auto-close script.
                if (((Operator.compare(Trim.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2]))), "") == 0) ? 0 : 1) != 0) {
                    pageContext.write("\r\n\t");
                    // The lock name joins the application SERVER_TYPE, "_mute" and the session
                    // USERID, the same name as the server-scope variable read inside, so the read
                    // happens under a lock tied to that one user's entry.
                    final Lock muteLock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/pop_msgsector.cfm:9");
                    try {
                        muteLock.setName(Caster.toString(pageContext.applicationScope().get(this.keys[3])) + "_mute" + Caster.toString(pageContext.sessionScope().get(this.keys[4])));
                        muteLock.setType("ReadOnly");
                        // cflock timeouts are in seconds, so this read waits up to 20 seconds for
                        // the lock.
                        muteLock.setTimeout("20");
                        muteLock.setId("19057");
                        final int doStartTag = muteLock.doStartTag();
                        // If doStartTag returns SKIP_BODY, the body is not run and MUTEFLAG stays
                        // undefined. Otherwise the body repeats while doAfterBody returns
                        // EVAL_BODY_AGAIN.
                        if (doStartTag != Tag.SKIP_BODY) {
                            pageContext.initBody(muteLock, doStartTag);
                            try {
                                do {
                                    pageContext.write("\r\n\t\t");
                                    // Sets the unscoped MUTEFLAG to 1 when the server scope holds
                                    // the per-user mute entry. Later code tests only whether
                                    // MUTEFLAG exists, not its value.
                                    if (IsDefined.call(pageContext, "server." + Caster.toString(pageContext.applicationScope().get(this.keys[3])) + "_mute" + Caster.toString(pageContext.sessionScope().get(this.keys[4])))) {
                                        pageContext.us().set(this.keys[5], ConstantsDouble._1);
                                    }
                                    pageContext.write("\r\n\t");
                                } while (muteLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                                // Errors thrown in the body are passed to the lock tag's doCatch,
                                // which decides whether they propagate.
                                muteLock.doCatch(t);
                            } finally {
                                // The body buffer pushed by initBody is popped only when the tag
                                // asked for buffering; with EVAL_BODY_INCLUDE nothing was pushed.
                                if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                                    pageContext.popBody();
                                }
                                muteLock.doFinally();
                            }
                        }
                        if (muteLock.doEndTag() == Tag.SKIP_PAGE) {
                            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pageContext).reuse(muteLock);
                    }
                    pageContext.write("\r\n\t");
                    // A muted user gets the ban_mute include instead of posting. Because MUTEFLAG
                    // exists, the auto-close script further down is skipped as well.
                    if (ParameterExists.call(pageContext, "MUTEFLAG")) {
                        pageContext.write("\r\n\t\t");
                        pageContext.doInclude("text/ban_mute.cfm", false);
                        pageContext.write("\r\n\t");
                    } else if (((Operator.compare(pageContext.sessionScope().get(this.keys[6]), 0.0) == 0) ? 1 : 0) == 0) {
                        pageContext.write("\r\n\r\n\t\t\r\n");
                        if (1 != 0) {
                            // The raw text is trimmed and cut to 150 characters before filtering,
                            // the same limit the entry form's counter uses, so the replacements
                            // below work on at most 150 characters.
                            pageContext.formScope().set(this.keys[2], Trim.call(pageContext, Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), 150.0)));
                            // Line breaks are deleted rather than turned into spaces: "a", CRLF,
                            // "b" becomes "ab".
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "\r\n")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "\r\n", "", "ALL"));
                            }
                            // Replace makes one left-to-right pass, so three or four spaces become
                            // two. The later split on spaces discards whatever runs remain.
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "  ")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "  ", " ", "ALL"));
                            }
                            // Angle brackets and double quotes become HTML entities and single
                            // quotes become backticks, so these characters are stored in converted
                            // form rather than raw.
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "<")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "<", "&lt;", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), ">")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), ">", "&gt;", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "\"")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "\"", "&quot;", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "'")) {
                                pageContext.formScope().set(this.keys[2], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "'", "`", "ALL"));
                            }
                            // From here on, each word is tested with CONTAINS (case-insensitive in
                            // CFML) and, when found, replaced everywhere with ReplaceNoCase.
                            // Matches inside longer words are replaced too, and each rule sees the
                            // output of the rules before it.
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "orgasm")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "orgasm", "oh gawd", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), " crap")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), " crap", " crab", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "dick")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "dick", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "pussy")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "pussy", "cat", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "fuck")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "fuck", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "cunt")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "cunt", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "whore")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "whore", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "vagina")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "vagina", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "anal")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "anal", "behind", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "PORN")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "PORN", "x-rated", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "tits")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "tits", "top", "ALL"));
                            }
                            // This rule fires only when the word has a space on each side, so a
                            // message that starts or ends with it does not trigger it. Once
                            // triggered, it replaces the word plus a trailing space wherever that
                            // occurs.
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), " cum ")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "cum ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), " cums ")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "cums ", "reach ", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "Sperm")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "Sperm", "whale", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "asshole")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "asshole", "dongkey", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "titties")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "titties", "top", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "penis")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "penis", "x", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "blow job")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "blow job", "hair dryer", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "stupid")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "stupid", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "retarded")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "retarded", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "idiot")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "idiot", "not-smart", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "cock")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "cock", "chicken", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "lesbian")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "lesbian", "homo", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "gay")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "gay", "homo", "ALL"));
                            }
                            // The appended space lets a message that is exactly this word, or
                            // starts with it, pass the four-character prefix test ("ass" plus " "
                            // gives "ass "); a match in mid-message needs spaces on both sides.
                            // Once triggered, ReplaceNoCase swaps every occurrence of the three
                            // letters.
                            if (((Operator.compare(Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])) + " ", 4.0), "ass ") == 0) ? 1 : 0) != 0 || Operator.ct(pageContext.formScope().get(this.keys[2]), " ass ")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "ass", "behind", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "shit")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "shit", "dung", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "damn")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "damn", "dang", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "bitch")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "bitch", "dong", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "noob")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "noob", "newbie", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "shut up")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "shut up", "shhh...", "ALL"));
                            }
                            if (Operator.ct(pageContext.formScope().get(this.keys[2]), "jerking off")) {
                                pageContext.formScope().set(this.keys[2], ReplaceNoCase.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), "jerking off", "go away", "ALL"));
                            }
                        }
                        pageContext.write("\r\n\r\n");
                        // FORM_CHAT collects the rebuilt message. It starts empty and each word is
                        // appended after a space, and the Trim at the end removes the leading one.
                        pageContext.us().set(this.keys[7], "");
                        pageContext.write("\r\n");
                        // Rebuild the message word by word, splitting words longer than 20 characters into chunks
                        final Array chatWords = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.formScope().get(this.keys[2])), " ");
                        final int size = chatWords.size();
                        // Each word is written into the variable i through this reference and read
                        // back through KeyConstants._I. Indices run from 1 to size because Lucee
                        // arrays are one-based; an empty list gives size 0 and leaves FORM_CHAT
                        // empty.
                        final VariableReference variableReference = VariableInterpreter.getVariableReference(pageContext, "i");
                        for (int i = 1; i <= size; ++i) {
                            variableReference.set(pageContext, chatWords.getE(i));
                            pageContext.write("\r\n\t");
                            if (1 != 0) {
                                // Words of 20 characters or fewer go to the else branch and are
                                // appended unchanged. Longer words are cut into 20-character
                                // pieces: the first is appended here and the rest is carried in
                                // TEMPI.
                                if (((Operator.compare(Len.call(pageContext, pageContext.us().get(KeyConstants._I)), 20.0) > 0) ? 1 : 0) != 0) {
                                    pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Left.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._I)), 20.0) + " ");
                                    // Mid from position 21 with a length of 9999 takes everything
                                    // after the first 20 characters.
                                    pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._I)), 21.0, 9999.0));
                                    // Trace for a 25-character word: the first 20 are appended
                                    // with a space on each side and TEMPI holds the last 5. This
                                    // test then fails, and the else branch appends those 5 with no
                                    // space in front.
                                    if (((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[8])), 20.0) > 0) ? 1 : 0) != 0) {
                                        pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 20.0) + " ");
                                        // Trace for a 45-character word: the line above appended
                                        // characters 21 to 40, TEMPI now becomes characters 41 to
                                        // 45, and the next line appends them, giving pieces of 20,
                                        // 20 and 5.
                                        if (((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[8])), 20.0) > 0) ? 1 : 0) != 0) {
                                            pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 21.0, 9999.0));
                                            // No space is put before this piece; the trailing
                                            // space from the previous append separates them.
                                            pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 20.0) + " ");
                                            // Deeper levels repeat the pattern, each appending the
                                            // next 20 characters of the word: 61 to 80, 81 to 100,
                                            // then 101 to 120.
                                            if (((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[8])), 20.0) > 0) ? 1 : 0) != 0) {
                                                pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 21.0, 9999.0));
                                                pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 20.0) + " ");
                                                if (((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[8])), 20.0) > 0) ? 1 : 0) != 0) {
                                                    pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 21.0, 9999.0));
                                                    pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 20.0) + " ");
                                                    if (((Operator.compare(Len.call(pageContext, pageContext.us().get(this.keys[8])), 20.0) > 0) ? 1 : 0) != 0) {
                                                        pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 21.0, 9999.0));
                                                        pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 20.0) + " ");
                                                        pageContext.us().set(this.keys[8], Mid.call(pageContext, Caster.toString(pageContext.us().get(this.keys[8])), 21.0, 9999.0));
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when a word is 21 to 40 characters long: the
                                        // leftover part follows directly after the trailing space
                                        // of the first piece.
                                        pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + Caster.toString(pageContext.us().get(this.keys[8])));
                                    }
                                } else {
                                    // Short words keep their text and are joined by a single
                                    // space.
                                    pageContext.us().set(this.keys[7], Caster.toString(pageContext.us().get(this.keys[7])) + " " + Caster.toString(pageContext.us().get(KeyConstants._I)));
                                }
                            }
                            pageContext.write("\r\n");
                        }
                        pageContext.write("\r\n");
                        // The spaces added around pieces can push the text past 150, so it is
                        // trimmed and cut to 150 again. The result goes back into form.CHAT, which
                        // the duplicate check and the insert then read.
                        pageContext.formScope().set(this.keys[2], Trim.call(pageContext, Left.call(pageContext, Caster.toString(pageContext.us().get(this.keys[7])), 150.0)));
                        pageContext.write("\r\n\r\n\t\t\r\n\r\n\t\t");
                        // A read-only lock named OnlineChat, with a 5-second timeout, guards
                        // copying server.ONLINECHAT_1C into the page variable
                        // SERVER_ONLINECHAT_LAST.
                        final Lock chatLock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/pop_msgsector.cfm:102");
                        try {
                            chatLock.setName("OnlineChat");
                            chatLock.setType("ReadOnly");
                            chatLock.setTimeout("5");
                            chatLock.setId("45812");
                            final int doStartTag2 = chatLock.doStartTag();
                            if (doStartTag2 != Tag.SKIP_BODY) {
                                pageContext.initBody(chatLock, doStartTag2);
                                try {
                                    do {
                                        pageContext.write("\r\n\t\t\t");
                                        pageContext.us().set(this.keys[9], pageContext.serverScope().get(this.keys[10]));
                                        pageContext.write("\r\n\t\t");
                                    } while (chatLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable t) {
                                    chatLock.doCatch(t);
                                } finally {
                                    if (doStartTag2 != Tag.EVAL_BODY_INCLUDE) {
                                        pageContext.popBody();
                                    }
                                    chatLock.doFinally();
                                }
                            }
                            if (chatLock.doEndTag() == Tag.SKIP_PAGE) {
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pageContext).reuse(chatLock);
                        }
                        pageContext.write("\r\n\t\t");
                        // plusRef adds 1 to the copied value in the page variable; the
                        // server-scope value itself is not changed here.
                        pageContext.us().set(this.keys[9], Operator.plusRef(pageContext.us().get(this.keys[9]), ConstantsDouble._1));
                        pageContext.write("\r\n\r\n\t\t");
                        // The first post in a session sets up the two-message history, sets
                        // CHATLAST to 0 and CHATLASTRUN to a fixed string, so the comparisons
                        // below find both history keys defined.
                        if (((Operator.compare(ParameterExists.call(pageContext, "session.CHAT1"), "NO") == 0) ? 1 : 0) != 0) {
                            pageContext.sessionScope().set(this.keys[11], "");
                            pageContext.sessionScope().set(this.keys[12], "");
                            pageContext.sessionScope().set(this.keys[13], ConstantsDouble._0);
                            pageContext.sessionScope().set(this.keys[14], "2001-01-01");
                        }
                        pageContext.write("\r\n\r\n\r\n\t\t\r\n\t\t");
                        // Reject the message if it repeats one of the last two posted
                        if (((Operator.compare(pageContext.sessionScope().get(this.keys[11]), pageContext.formScope().get(this.keys[2])) == 0) ? 0 : 1) != 0 && ((Operator.compare(pageContext.sessionScope().get(this.keys[12]), pageContext.formScope().get(this.keys[2])) == 0) ? 0 : 1) != 0) {
                            pageContext.write("\r\n\r\n\t\t\t");
                            if (1 != 0) {
                                // The history shifts by one: CHAT2 takes the old CHAT1, and CHAT1
                                // takes the new text. After posting A then B, CHAT1 is B and CHAT2
                                // is A, so a next post of A or B is refused while C is accepted.
                                pageContext.sessionScope().set(this.keys[12], pageContext.sessionScope().get(this.keys[11]));
                                pageContext.sessionScope().set(this.keys[11], pageContext.formScope().get(this.keys[2]));
                                // The role tag is worked out once per session. Once PM_MSG exists,
                                // even as an empty string, this block is skipped on later posts.
                                if (((Operator.compare(ParameterExists.call(pageContext, "session.PM_MSG"), "NO") == 0) ? 1 : 0) != 0) {
                                    pageContext.sessionScope().set(this.keys[15], "");
                                    // The list and the user ID are both wrapped in commas so that
                                    // only a whole entry matches. With list "3,17" and USERID 7,
                                    // the test looks for ",7," in ",3,17," and fails. The admin
                                    // list is checked first, so a user on both lists gets (A).
                                    if (Operator.ct("," + Caster.toString(pageContext.applicationScope().get(this.keys[16])) + ",", "," + Caster.toString(pageContext.sessionScope().get(this.keys[4])) + ",")) {
                                        pageContext.sessionScope().set(this.keys[15], "(A)");
                                    } else if (Operator.ct("," + Caster.toString(pageContext.applicationScope().get(this.keys[17])) + ",", "," + Caster.toString(pageContext.sessionScope().get(this.keys[4])) + ",")) {
                                        pageContext.sessionScope().set(this.keys[15], "(G)");
                                    }
                                }
                            }
                            pageContext.write("\r\n\r\n\t\t\t");
                            pageContext.outputStart();
                            try {
                                // The query tag's body is the SQL text: fixed parts are written
                                // directly, and values go through writePSQ. The channel and server
                                // values are placed without surrounding quotes, unlike name, game
                                // and post.
                                final Query insertQuery = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msgsector.cfm:127");
                                try {
                                    insertQuery.hasBody(true);
                                    // The datasource name comes from the application variable
                                    // DS_GCC.
                                    insertQuery.setDatasource(pageContext.applicationScope().get(this.keys[18]));
                                    final int doStartTag3 = insertQuery.doStartTag();
                                    if (doStartTag3 != Tag.SKIP_BODY) {
                                        pageContext.initBody(insertQuery, doStartTag3);
                                        try {
                                            do {
                                                pageContext.write("insert into chat (chan,name,game,server,post) values (");
                                                pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(this.keys[19])));
                                                pageContext.write(",'");
                                                // The name column is the session USERNAME followed
                                                // by the role tag, cut to 20 characters. "Bob" with
                                                // "(A)" gives "Bob(A)", while an 18-character name
                                                // keeps only the first two characters of the tag.
                                                pageContext.writePSQ(Left.call(pageContext, Caster.toString(pageContext.sessionScope().get(this.keys[20])) + Caster.toString(pageContext.sessionScope().get(this.keys[15])), 20.0));
                                                pageContext.write("','");
                                                pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(this.keys[3])));
                                                pageContext.write("',");
                                                pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(this.keys[1])));
                                                pageContext.write(",'");
                                                // The post column receives the cleaned form.CHAT,
                                                // capped at 150 characters.
                                                pageContext.writePSQ(Left.call(pageContext, Caster.toString(pageContext.formScope().get(this.keys[2])), 150.0));
                                                pageContext.write("')");
                                            } while (insertQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t) {
                                            // As with the locks, errors while building the SQL
                                            // body are passed to the tag's doCatch, and doFinally
                                            // runs afterwards.
                                            insertQuery.doCatch(t);
                                        } finally {
                                            if (doStartTag3 != Tag.EVAL_BODY_INCLUDE) {
                                                pageContext.popBody();
                                            }
                                            insertQuery.doFinally();
                                        }
                                    }
                                    // The statement is sent in doEndTag; a SKIP_PAGE result aborts
                                    // the page before the confirmation text is written.
                                    if (insertQuery.doEndTag() == Tag.SKIP_PAGE) {
                                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl) pageContext).reuse(insertQuery);
                                }
                            } finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\t\t\t");
                            pageContext.outputStart();
                            try {
                                pageContext.write("<Br>&nbsp;<Br>&nbsp;<Br><b>Message posted !</b><Br>");
                            } finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\t\t");
                        } else {
                            pageContext.write("\r\n\t\t\t");
                            pageContext.outputStart();
                            try {
                                // Shown when the cleaned text equals either stored message;
                                // nothing is inserted and the session history is left unchanged.
                                pageContext.write("<Br>&nbsp;<Br>&nbsp;<Br>*Flood/Spam detected ! Please do not flood or spam the chat !<br>");
                            } finally {
                                pageContext.outputEnd();
                            }
                            pageContext.write("\r\n\t\t");
                        }
                        pageContext.write("\r\n\r\n");
                    } else {
                        pageContext.write("\r\n\t\t");
                        pageContext.outputStart();
                        try {
                            // Reached when session ACTIVEFLAG is 0; no filtering or insert takes
                            // place.
                            pageContext.write("<div align=center><br><b>Your account has been de-activated, reactivate your account before being able to use this</b><br><br><a href=# onclick=window.close();>Close</a></div>");
                        } finally {
                            pageContext.outputEnd();
                        }
                        pageContext.write("\r\n\t");
                    }
                    pageContext.write("\r\n\r\n");
                }
                pageContext.write("\r\n\r\n");
                // Runs after the posted, flood, de-activated and empty-message paths, but not for
                // a muted user. It writes a script that sends the popup to its close page after
                // 1000 milliseconds.
                if (((Operator.compare(ParameterExists.call(pageContext, "MUTEFLAG"), "NO") == 0) ? 1 : 0) != 0) {
                    pageContext.write("\r\n\t");
                    pageContext.outputStart();
                    try {
                        pageContext.write("\r\nThis window will automatically close...<br>&nbsp;<Br>\r\n<a href=\"#\" onclick=\"window.close();\">Close Window</a>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n<!--\r\nsetTimeout('location.href=\"i.cfm?popup=close\"',1000);\r\n// -->\r\n</SCRIPT>\r\n\t");
                    } finally {
                        pageContext.outputEnd();
                    }
                    pageContext.write("\r\n");
                }
                pageContext.write("\r\n\r\n");
            } else {
                pageContext.write("\r\n\r\n");
                pageContext.outputStart();
                try {
                    // The entry form posts back to this same popup. The textCounter script trims
                    // the field to 150 characters in the browser, matching the server-side cut,
                    // and updates the remaining-characters box.
                    pageContext.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n<!-- Begin\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n//  End -->\r\n</script>\r\n\r\n<body onload=\"document.stepform.chat.focus();\"></body>\r\n<table height=100% width=100%><tr><TD>\r\n\r\n<table cellspacing=0 cellpadding=0 align=center width=85%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><form action=\"i.cfm?popup=msgsector\" method=post name=stepform><Td align=center colspan=2><b>Online Chat - Posting Message</b></td></tr>\r\n<tr class=tb1><Td align=right valign=top>Message</td><td width=1%><textarea class=pic name=chat  cols=");
                    // The textarea's cols value is taken from the application variable
                    // S_FORUM_POSTMESSAGE_BODY.
                    pageContext.write(Caster.toString(pageContext.applicationScope().get(this.keys[21])));
                    pageContext.write(" rows=10 onKeyDown=\"textCounter(document.stepform.chat,document.stepform.remLen2,150)\"\r\nonKeyUp=\"textCounter(document.stepform.chat,document.stepform.remLen2,150)\"></textarea><Br><input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"3\" value=\"150\" class=pic> <font class=cg>characters left</font></td></tr>\r\n<tr class=tb1><Td>&nbsp;</td><td><input type=button value=\"   Close   \"  onclick=\"window.close();\" class=pic> &nbsp; &nbsp; <input type=submit value=\"    Post    \" ></td></form></tr>\r\n</table></td></tr></table>\r\n<div align=center><font class=fs><a href=javascript:ch('i.cfm?popup=help&type=rule');>Rules and restrictions</a></font></div>\r\n</td></tr></table>\r\n");
                } finally {
                    pageContext.outputEnd();
                }
                pageContext.write("\r\n\r\n");
            }
            pageContext.write("\r\n");
        }
        pageContext.write("\r\n");
        return null;
    }

    /**
     * The page registers no functions, so this returns null without using its arguments.
     */
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }

    /**
     * No threads are declared in this page, so the body is empty.
     */
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }

    /**
     * Returns the supplied default unchanged, since no function arguments are defined here.
     */
    public final Object udfDefaultValue(final PageContext pageContext, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }

    /**
     * Positions in this array are the indices that call uses, so inserting or reordering entries
     * shifts every keys[n] lookup. For example, index 4 is USERID, and indices 11 and 12 are the
     * two history slots.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("CONFIRMFLAG"), KeyImpl.intern("SERVER"), KeyImpl.intern("CHAT"), KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("USERID"), KeyImpl.intern("MUTEFLAG"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("FORM_CHAT"), KeyImpl.intern("TEMPI"), KeyImpl.intern("SERVER_ONLINECHAT_LAST"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("CHAT1"), KeyImpl.intern("CHAT2"), KeyImpl.intern("CHATLAST"), KeyImpl.intern("CHATLASTRUN"), KeyImpl.intern("PM_MSG"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("DS_GCC"), KeyImpl.intern("CHAT_CHANNEL"), KeyImpl.intern("USERNAME"), KeyImpl.intern("S_FORUM_POSTMESSAGE_BODY") };
    }
}
