/*
 * Renders a fixed help page of rules for players who share a computer or external IP address. call
 * writes five HTML string chunks to the page context in order and returns null. The page reads no
 * request data, sets no variables, has no branches and defines no functions, so every request gets
 * the same text. The other methods return literal metadata or empty results, and the constructor
 * fills the key, import and function arrays with empty arrays before binding the page source.
 */
package help;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class rule_sharepc_htm$cf extends PageImpl {
   private Collection.Key[] keys;
   private final ImportDefintion[] imports;
   private CIPage[] subs;

   /**
    * initKeys runs first so keys is set before any other method can use it; udfs is inherited from
    * PageImpl and stays empty because this page defines no functions.
    */
   public rule_sharepc_htm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Builds a new empty array on each call instead of returning the imports field; both are empty,
    * so callers see the same contents.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   /**
    * Like the other metadata getters, this returns a literal, so the value does not depend on when
    * or where the page runs.
    */
   public final long getSourceLastModified() {
      return 1584229017104L;
   }

   public final long getSourceLength() {
      return 3801L;
   }

   public final long getCompileTime() {
      return 1586537947845L;
   }

   public final int getHash() {
      return 156629847;
   }

   /**
    * Each write appends to the response through the page context; if a write throws, the exception
    * leaves call and the later chunks are not written.
    */
   public final Object call(PageContext context) throws Throwable {
      // The <b> opened after the title div stays open into the next chunk and is closed there
      // after the red warning, so these chunks must stay together and in this order.
      context.write("<div align=\"center\"><b>PC SHARING RESTRICTIONS</b></div><b><br><br><font class=tb0>What is this ?</font><br><br>");
      context.write("<br><font color=\"red\">VERY IMPORTANT info if you are using a PC with someone else playing the game</font></b> This applies to you, if you are using a public PC (school/computer lab PC, or friends sharing the PC to play the game, or if you are playing with someone at different computer but at the same external ip). `sharers` is the term used to call every one who is using the same PC or external ip. <br>Each player is only allowed 1 account per game speed (RT, Hourly and Daily). If there is more than 1 person who wishes to play on a particular game speed at the same computer or ip, you must agree to abide by these rules and follow their instructions.  <br><font class=tb0>Game Auto-Restrictions</font><br>The game has a built in system to disallow you to perform any transfers, from using of artifacts and attacking one another if you are sharing your PC, or  proxy (same Office, Cybercafe, router, home, school, etc). Attempting to bypass this may result in your account being suspended. ");
      // Items are marked with plain 'o' and '~' characters separated by <br> rather than list
      // elements, and the inner quotes are escaped for the Java literal.
      context.write("<br><br><u>Restrictions</u><br>The following is a list of what sharers may not do.<br>o Sharers may not attack each other.<br>o Sharers may not send artifacts to each other.<br>o Sharers may not send tributes to one another.<br>o Sharers may not be in the same federation.<br>o Sharers may not be in a lord/vassal relationship.<br>o Other situations will be judged on a case by case basis.<br><br>In addition, <br>~ You are not allowed to login within 30 minutes of each other.<br>~ You are not allowed to login to the other sharer's account for any reason.<br>~ You are not allowed to have a Bodyguard account (an inactive account for the purpose of reinforcement only, even if it is played by another human)<br>~ If you log in at the same location as someone, you are liable to be considered \"sharing\" with them for a period that we shall determine on a case by case basis.<br>~ The use of proxies is frowned upon and you risk suspension if there are other people using the same proxy you are which would show you as having the same ip. ");
      context.write("<br><br> <u>How we judge multiple account suspension</u><br>High risk of suspension if:-<br>o Name looks fake (ex: ali baba, james bond)<br>o Same names or emails<br>o Email user has similar name (ex: jordan@mail.example, jordan2@mail.example)<br>o Violating any of the `Restrictions` (explained above)<br><br><u>How we judge banning</u><br>Having more than 1 accounts may risk being ban if :-<br>o All same email addresses<br>o All same names<br>o Player has been warned about cheating and continues to do so<br>o Harassing other players, admins or mods<br>o Hacking, flooding or abusing the site<br><br><u>How to avoid being suspended for having multiple accounts: </u><br>You are required to send a private message to an admin or make a help center post in the Abuse > Re-Activate / Silencing section. You must do this BEFORE creating the 2nd account or within 1 hour of the 2nd account being created. this must be done for every account that is going to log on at the same PC or ip. <br><br>Enter your real name when creating accounts. you may also consider adding a tag such as (bro) or (sis) or whatever applies.");
      // The &amp; keeps the query string valid inside HTML. The link path is relative, so it
      // resolves against the URL of the page that shows this text.
      context.write("<br>Repeat offenders may be disallowed from sharing.<br><br>Punishments for violating any of these rules may include turn suspensions, force restarts and permanent suspensions.<br><br>It is your responsibility what someone else does on your account. Do not give your password to anyone or have it saved on your computer if you are going to be sharing.<br> Account swaps are not allowed and do not fall under sharing.<br><br><br><br><br>Related topics: <a href=\"i.cfm?popup=help&amp;type=rule\">Rules and Regulations of the game</a><br><br>");
      // The page's only effect is the text written above; there is no value to return.
      return null;
   }

   /**
    * udfs is empty, so no function index is valid here and null comes back for any input.
    */
   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * Empty because call starts no threads.
    */
   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   /**
    * Hands back the caller's default unchanged, for any function or argument index.
    */
   public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Zero-length rather than null, so code that checks the length of keys needs no null test.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[0];
   }
}
