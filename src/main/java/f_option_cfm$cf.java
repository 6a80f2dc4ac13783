/*
 * Renders the options menu. If the variable IHASRUNFLAG does not exist, it prints a violation
 * message and aborts. Otherwise it may emit scripts that restart background music and swap the
 * background picture in the top-level document, then writes four linked option tables. call() does
 * all the work, reading session, client, URL and application values through the keys built by
 * initKeys, so each keys[n] depends on their order. Labels come from application variables named
 * by a prefix plus XW, and the URL value RANURL passes through the two private encoders before it
 * is written.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_option_cfm$cf extends PageImpl {

	private CIPage[] subs;
	private final ImportDefintion[] imp;
	/**
	 * Interned scope keys indexed by position; inserting a key in initKeys shifts every later
	 * keys[n] used in call().
	 */
	private Collection.Key[] keys;

	public final static long versionHash = -3667992527742311643L;





	/**
	 * constructor of the class
	 * @param source
	 */
	public f_option_cfm$cf(PageSource source) {
		this.initKeys();
		this.imp=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(source);
	}
	public long getVersion(){return versionHash;}
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){
		return 1584228936039L;
	}
	public long getSourceLength(){
		return 4159L;
	}
	public long getCompileTime(){
		return 1586427509139L;
	}
	public int getHash(){
		return -773556411;
	}

	/**
	 * call the page
	 * @param pc
	 * @return null
	 */
	public Object call(PageContext pc ) throws Throwable {

// block direct access when the run flag is missing
if ( Operator.compare( ( ParameterExists.call(pc,"IHASRUNFLAG")),"NO" )==0 )
// report the violation
{ 
// ParameterExists yields false when IHASRUNFLAG is undefined, and false compares equal to "NO", so
// only a request without that variable reaches this branch.
pc.outputStart();
try{
pc.write("Direct access violation");
}finally{
pc.outputEnd();
}
// stop processing the page
Abort __abort=null;

// The Abort tag is borrowed from the page context's tag pool, and the finally block returns it
// with reuse even when SKIP_PAGE throws the page-scoped abort that ends call() before any later
// output.
__abort= (Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_option.cfm:1");
try{
__abort.doStartTag();
if(__abort.doEndTag()==Tag.SKIP_PAGE)
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}finally{
((PageContextImpl) pc).reuse(__abort);
}
}

pc.write("\r\n\r\n");

// play music
if ( 1 == 1 )
// mark music as playing
{ 
// PLAYMUSIC is set to 1 before the timing check, so it holds 1 whether or not a restart script is
// written.
pc.us().set(keys[0], ConstantsDouble._1);
// A restart needs both session values and more elapsed seconds than the length in the application
// variable bgsl followed by the song number. Example: BGMUSIC is 3 and application.bgsl3 is 120;
// if BGMUSICL was 121 seconds ago the branch runs, at exactly 120 it does not.
if ( ( ( ( ParameterExists.call(pc,"session.BGMUSICL")) && ( ParameterExists.call(pc,"session.BGMUSIC"))) ? 1 : 0 )!=0 && Operator.compare( ( DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get( keys[1]) , pc.getTimeZone()),Now.call(pc))),(( Evaluate.call(pc,new Object[]{"application.bgsl" + Caster.toString( pc.sessionScope().get( keys[2]) )}))))>0 )
// the song's length has passed: reset the music time and restart it
{ 
// Resetting BGMUSICL to now makes later requests wait another full song length; BGMUSIC is written
// back unchanged, so the same song restarts.
pc.sessionScope().set(keys[1],Now.call(pc));
pc.sessionScope().set(keys[2],( pc.sessionScope().get( keys[2]) ));
// media player object when the client music flag is 2
if ( ( Operator.compare( pc.clientScope().get( keys[3]),2.0 ) )==0 )
{ 
// The player is injected into element m0 of the top document, with its source made of IDIR plus
// the file name in application.bgs followed by BGMUSIC; IDIR "/img/" and bgs3 "a.mp3" give
// "/img/a.mp3".
WriteOutput.call(pc,("<script>top.document.getElementById(\'m0\').innerHTML=\'<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=" + Caster.toString( pc.us().get( keys[4]) ) + Caster.toString( ( Evaluate.call(pc,new Object[]{"application.bgs" + Caster.toString( pc.sessionScope().get( keys[2]) )})) ) + "><EMBED TYPE=application/x-mplayer2 SRC=" + Caster.toString( pc.us().get( keys[4]) ) + Caster.toString( ( Evaluate.call(pc,new Object[]{"application.bgs" + Caster.toString( pc.sessionScope().get( keys[2]) )})) ) + " NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>\';</script>"));
}
// otherwise a plain embed
else
{ 
// Any MUSICFLAG other than 2 gets a hidden, auto-starting, non-looping embed with the same source.
WriteOutput.call(pc,("<script>top.document.getElementById(\'m0\').innerHTML=\'<embed src=" + Caster.toString( pc.us().get( keys[4]) ) + Caster.toString( ( Evaluate.call(pc,new Object[]{"application.bgs" + Caster.toString( pc.sessionScope().get( keys[2]) )})) ) + " autostart=True hidden=True loop=False height=0 width=0>\';</script>"));
}
}

//  END: playmusic

// check change background picture
if ( ( Operator.compare( ( Len.call(pc,pc.us().get( keys[5]))),0.0 ) )>0 )
// build the picture name
{ 
// Reached only when FRB1 is non-empty; the name joins the client OCHAT value, so OCHAT 2 gives
// foption_12.jpg.
pc.us().set(keys[6],("foption_1" + Caster.toString( pc.clientScope().get( keys[7]) ) + ".jpg"));
//  compare the new picture name with the session's current one
if ( ( Operator.compare( ( pc.sessionScope().get( keys[8]) ),( pc.us().get( keys[6]) ) ) )!=0 )
// write the pictures
{ 
// Replaces the contents of element bgpic in the top document with a 1000 by 700 table whose
// background is IDIR plus the new name.
WriteOutput.call(pc,("<script>top.document.getElementById(\'bgpic\').innerHTML=\'<table background=" + Caster.toString( pc.us().get( keys[4]) ) + Caster.toString( pc.us().get( keys[6]) ) + " width=1000 height=700 cellspacing=0 cellpadding=0><tr><td></td></tr></table>\';</script>"));
// Storing the name in session BGPIC means a later request with the same OCHAT fails the comparison
// above and writes nothing.
pc.sessionScope().set(keys[8], pc.us().get( keys[6]) );
}
}
}



pc.write("\r\n\r\n");
// The finally block closes this output section even though the method returns null from inside the
// try.
pc.outputStart();
try{
pc.write("\r\n<font class=ft>");
// Each label comes from evaluating an application variable name built from a prefix and XW, so XW
// "en" reads application.langc517_en.
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langc517_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font><br>\r\n<img src=");
pc.write(Caster.toString( pc.us().get( keys[4]) ));
pc.write("sp_.gif height=30><br>\r\n\r\n<table width=400 cellpadding=5 class=tranbox id=\"n_301\" onmouseover=\"NLcso(\'n_301\');\" onmouseout=\"NLcso2(\'n_301\');\" onclick=\"location.href=\'");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(encodeForJsString(Caster.toString( pc.urlScope().get( keys[11]) ))));
pc.write("f=option_account\';\"><tr class=tranbox2><td>\r\n<a href=");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
// The href is only an attribute value, so attribute encoding alone is applied: a=1& becomes
// a&#61;1&#38;.
pc.write(encodeForAttribute(Caster.toString( pc.urlScope().get( keys[11]) )));
pc.write("f=option_account>\r\n<font style=\"font-size: 15px;\" color=yellow>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langc518_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font><br>\r\n<font style=\"font-size: 13px;\" color=silver>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langd195_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write(" <font style=\"font-size: 10px;\" color=gray>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langd196_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font>\r\n</td></tr></table>\r\n\r\n<img src=");
pc.write(Caster.toString( pc.us().get( keys[4]) ));
// The next three tables repeat this pattern with ids n_302 to n_304, differing only in the f value
// and the label keys.
pc.write("sp_.gif height=10><br>\r\n\r\n<table width=400 cellpadding=5 class=tranbox id=\"n_302\" onmouseover=\"NLcso(\'n_302\');\" onmouseout=\"NLcso2(\'n_302\');\" onclick=\"location.href=\'");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(encodeForJsString(Caster.toString( pc.urlScope().get( keys[11]) ))));
pc.write("f=option_client\';\"><tr class=tranbox2><td>\r\n<a href=");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(Caster.toString( pc.urlScope().get( keys[11]) )));
pc.write("f=option_client>\r\n<font style=\"font-size: 15px;\" color=yellow>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langc519_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font><br>\r\n<font style=\"font-size: 13px;\" color=silver>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langd197_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font>\r\n</td></tr></table>\r\n\r\n<img src=");
pc.write(Caster.toString( pc.us().get( keys[4]) ));
pc.write("sp_.gif height=10><br>\r\n\r\n<table width=400 cellpadding=5 class=tranbox id=\"n_303\" onmouseover=\"NLcso(\'n_303\');\" onmouseout=\"NLcso2(\'n_303\');\" onclick=\"location.href=\'");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(encodeForJsString(Caster.toString( pc.urlScope().get( keys[11]) ))));
pc.write("f=option_vacation\';\"><tr class=tranbox2><td>\r\n<a href=");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(Caster.toString( pc.urlScope().get( keys[11]) )));
pc.write("f=option_vacation>\r\n<font style=\"font-size: 15px;\" color=yellow>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langc520_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font><br>\r\n<font style=\"font-size: 13px;\" color=silver>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langd198_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font>\r\n</td></tr></table>\r\n\r\n<img src=");
pc.write(Caster.toString( pc.us().get( keys[4]) ));
pc.write("sp_.gif height=10><br>\r\n\r\n<table width=400 cellpadding=5 class=tranbox id=\"n_304\" onmouseover=\"NLcso(\'n_304\');\" onmouseout=\"NLcso2(\'n_304\');\" onclick=\"location.href=\'");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(encodeForJsString(Caster.toString( pc.urlScope().get( keys[11]) ))));
pc.write("f=option_race\';\"><tr class=tranbox2><td>\r\n<a href=");
pc.write(Caster.toString( pc.us().get( keys[10]) ));
pc.write("?");
pc.write(encodeForAttribute(Caster.toString( pc.urlScope().get( keys[11]) )));
pc.write("f=option_race>\r\n<font style=\"font-size: 15px;\" color=yellow>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langc521_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font><br>\r\n<font style=\"font-size: 13px;\" color=silver>");
pc.write(Caster.toString(( Evaluate.call(pc,new Object[]{"application.langd199_" + Caster.toString( pc.us().get( keys[9]) )}))));
pc.write("</font>\r\n</td></tr></table>\r\n\r\n<img src=");
pc.write(Caster.toString( pc.us().get( keys[4]) ));
pc.write("sp_.gif height=2>\r\n\r\n\r\n");
return null;
}finally{
pc.outputEnd();
}

}
/**
 * The page declares no user-defined functions, so dispatch returns null and argument defaults pass
 * through unchanged.
 */
public Object udfCall(PageContext pageContext,UDF udf, int udfIndex) throws Throwable {return null;}
public void threadCall(PageContext pc, int threadIndex) throws Throwable {}
public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue) {return defaultValue;}

	/**
	 * Keeps only letters and digits; every other char becomes a decimal entity. For example, "a&b"
	 * gives "a&#38;b". An empty input returns an empty string, and s must not be null. A surrogate
	 * pair becomes two entities, one per char.
	 */
	private static String encodeForAttribute(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (Character.isLetterOrDigit(c)) sb.append(c);
			else sb.append("&#").append((int) c).append(';');
		}
		return sb.toString();
	}

	private static String encodeForJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (Character.isLetterOrDigit(c)) sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}


	/**
	 * The order here fixes the indices used in call(): PLAYMUSIC is keys[0], XW is keys[9] and
	 * RANURL is keys[11].
	 */
	private final void initKeys() {
		this.keys= new Collection.Key[] {
			KeyImpl.intern("PLAYMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("TEMP1"),
			KeyImpl.intern("OCHAT"),
			KeyImpl.intern("BGPIC"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL")

			};



	}

}
