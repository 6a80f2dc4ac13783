/*
 * Renders the invite-friends help page as fixed HTML. The constructor fills empty key and function
 * tables and binds the page source. Then call writes the text to the page context in four ordered
 * chunks and returns null. Nothing is read from the request, so every visitor gets identical
 * output, including the literal [your-vassal-link] placeholders, which no code here replaces. The
 * metadata getters return constants, and the function and thread hooks do nothing useful because
 * the function table is empty.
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

/**
 * Each override returns a constant or an empty result. Call touches no field, so one request's
 * output never depends on an earlier call.
 */
public final class invite_htm$cf extends PageImpl {
	
	/**
	 * Holds a length-zero array. getImportDefintions builds its own empty array rather than
	 * returning this one, so both stand for no imports.
	 */
	private final ImportDefintion[] imports=new ImportDefintion[0];
	
	/**
	 * Starts as an empty array and is replaced during construction by initKeys with another empty
	 * array, because the page text refers to no keys.
	 */
	private Collection.Key[] keys=new Collection.Key[0];
	private CIPage[] subs;
	public invite_htm$cf(PageSource ps) { 
		// Field initializers for imports and keys have already run before this body. initKeys then
		// runs first, udfs becomes a length-zero array so the page declares no functions, and the
		// page source is attached last.
		initKeys();udfs=new UDFProperties[0];this.setPageSource(ps);
	}
	public final long getVersion(){
		// Fixed value, identical in all four help pages in this package.
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		// Returns a new empty array on each call, so a caller that changes the result cannot
		// affect later calls.
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){
		// Fixed value, not read from the file system, so it stays the same even if the source
		// changes afterwards.
		return 1584229058849L;
	}
	public final long getSourceLength(){
		// Fixed length figure; it is not recomputed from the text that call writes.
		return 5533L;
	}
	public final long getCompileTime(){
		return 1586557412049L;
	}
	public final int getHash(){
		// Fixed value, different in each of the four help pages.
		return 2100867771;
	}
	/**
	 * Output is the concatenation of the four writes in order. Java \r\n escapes emit CRLF line
	 * ends, which the browser shows only as spaces, so visible line breaks come solely from the
	 * <br> tags.
	 */
	public final Object call(PageContext pc) throws Throwable{
		// This chunk ends after the email paragraph with no closing <br>. The next chunk opens
		// with the breaks that separate it from the Chain Email heading, so the two must stay in
		// this order.
		pc.write("<b>INVITE FRIENDS</b><br>\r\n"+
"\r\n"+
"<br><br><font class=\"table_row0\">What is this ?</font><br>\r\n"+
"\r\n"+
"Help support us by inviting your friends to click on your vassal link and earn prizes in return (we offer planets, artifacts or others).\r\n"+
"<br>\r\n"+
"<br><br><font class=\"table_row0\">How this works ?</font><br>\r\n"+
"<br>\r\n"+
"Each time someone click on your vassal link, you will be given a point. This point is accumulated (no expiry) until you have sufficient points to reach the top 5. Usually you only need about 20-30 clicks so its not that hard to get to the top 5.<br>\r\n"+
"\r\n"+
"<br><br><font class=\"table_row0\">Rule and guidelines</font><br>\r\n"+
"<br>\r\n"+
"1. Do not spam your vassal link to other players in our game via `Private Message`, forum or the chat, please do it on other games or websites<br>\r\n"+
"2. When receiving the prize the winner`s points will be reversed, if you have 10 points it will be -10<br>\r\n"+
"3. Minimum 15 points is required to win even if you are in the top x position<br>\r\n"+
"\r\n"+
"<br><br><font class=\"table_row0\">How to get more results ?</font><br>\r\n"+
"<br>\r\n"+
"You will be given a vassal link, to find out your vassal link goto Diplomacy > Vassal . There are tons of ways to get more results. The most important thing is to entice the person to click on it, so having a catch phrase or wording will increase the percentage of people that will click on your vassal link.<br>\r\n"+
"<br>\r\n"+
"Some other ways of doing it are:<br>\r\n"+
"<br>\r\n"+
"<u>Email friends</u><br>\r\n"+
"You can email [your-vassal-link] to your friends, asking them to click on the link then remind them to click on it once a day. You can then ask your friends to forward the email to their friends. As a reminder, sending email to unknown people with out their approval first is considered spam mail. Spam mail is an illegal act in certain countries in the world. Players may face actions if there is any complains regarding abusers of spam mail. Please think of others as yourself because I am sure you wouldn't like to receive marketing and junk emails. This is happening more and more due to the fact that the offender is very unlikely to be caught.\r\n"+
"");
// The popup sample is escaped with &lt; and &gt; so the browser shows the script as text.
// Unescaping it would make the sample run and open a window for every reader of this page.
pc.write("<br>\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Chain Email</u><br>\r\n"+
"You can create a chain email and attach your vassal link in the email itself to send to your friends. A chain email typically ask the recever to do some task & to forward it to x amount of friends to gain from something or otherwise they will suffer some bad luck or curse.\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Popups</u><br>\r\n"+
"If you own a website, then simply copy the javascript popup to your website.<br>\r\n"+
"<br>\r\n"+
"&lt;script language=\"JavaScript\"&gt;<BR>\r\n"+
"window.open('[your-vassal-link]','Blank');<BR>\r\n"+
"&lt;/script&gt;\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Links & ads</u><br>\r\n"+
"Post up your vassal link on your personal website, forum, blog, profile or channel and ask everyone to click on it<br>\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Public computers</u><Br>\r\n"+
"You can change any computer start up pages to that of your vassal link. This applies to all public computers from cyber cafes, libaries, schools, and others.\r\n"+
"<br>\r\n"+
"To change the start up page: in IE, Go to Tools &gt; Internet Options > Homepage<br>\r\n"+
"<br>\r\n"+
"<u>Chat systems</u><br>\r\n"+
"Chat system comprises of IRC, ICQ, MSN/Yahoo messangers and many other chat software / sites out there. You may post up [your-vassal-link] if you own a channel (IRC) or discussion topic. Just like spam mail, sending out vast numbers of messages to unknown people with out their approval first is considered spam or flood. Although the player may receive vast amounts of clicks on their link, these players may face actions if there is any complains. Please think of others as yourself because I am sure you wouldn't like to receive spam and marketing/promotional messages even though most of the time people do not complain and the fact that the offender is very unlikely to be caught.\r\n"+
"");
// The [your-vassal-link] text inside <u> renders underlined but is not clickable, since no anchor
// wraps it.
pc.write("<br>\r\n"+
"<br>\r\n"+
"<u>Posters</u><br>\r\n"+
"You can print out on paper any advertising and paste it in your school, university or near where you stay. Most places allows it, if you classify it properly. For example 7-11 has a community announcement area, an example of a poster which you can post up is as below:<br>\r\n"+
"<br>\r\n"+
"Play for free or get paid to work for an Online Game<br>\r\n"+
"<u>[your-vassal-link]</u> for more info<br>\r\n"+
"<br>\r\n"+
"You can also post this up in your clubs or any other organization you are in, for example if you are in the school computer club, in your gym and others.<br>\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Others</u><br>\r\n"+
"There are many other various ways of getting more results. Among them are discussion boards, forums, newsgroups and many other. You may discover that you may get better results if you post up your link with a creative and attractive header or message, especially in related topics. For example, more players are likely to click on [your-vassal-link] if the topic is related to games (because this is also a game).");
// The web addresses in this chunk are plain text, not anchors, so readers must copy them by hand.
// This is the last write, and call returns null straight after it.
pc.write("<br>\r\n"+
"As a reminder, some of these sites may be moderated therefore please ensure you abide by their policy. As a tip, it is acceptable by all sites to put links in your signature as the example below:<br>\r\n"+
"<br>\r\n"+
"bla bla bla....<br>\r\n"+
"Alex Marlow<br>\r\n"+
"Best Games I have played: <u>[your-vassal-link]</u><br>\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<u>Where to find places to post your links ?</u><br>\r\n"+
"Go to http://www.google.com or http://www.yahoo.com , then search for `forum` or `discussion boards`, or any other search criteria of your choice.<br>\r\n"+
"You can also post up on newsgroups by going to http://groups.google.com , http://news.interbulletin.com or you can download newsgroup clients at http://www.teranews.com/clients.html\r\n"+
"\r\n"+
"\r\n"+
"");return null;
	}
	/**
	 * Always returns null. With udfs empty, no function index can refer to a real function.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {return null;}
	/**
	 * Does nothing, since the page starts no threads.
	 */
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
	/**
	 * Hands the caller's default straight back, because there are no function arguments to supply
	 * defaults for.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;} 
	/**
	 * Replaces keys with an empty array. The constructor calls it before any other step, so keys
	 * is set before anything else in construction runs.
	 */
	private final void initKeys(){keys=new Collection.Key[]{
};
}
}
