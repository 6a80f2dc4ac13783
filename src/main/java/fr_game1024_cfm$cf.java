/*
 * Renders a framed HTML page, but only after a read-only named lock has confirmed that two
 * application start-up values exist. It first resolves three local variables from the client,
 * session and application scopes, falling back to defaults: XW from client.LANGUAGE, IDIR for the
 * image path prefix, and MENULVL. Every later label and image path reads those three. The output
 * is a head section plus one large script that defines mouse-over menu functions and then builds
 * the whole layout with document.write, including iframes b1 and b2, a hidden loader and an
 * optional chat frame. Which submenu entries appear depends on MENULVL thresholds, and each label
 * comes from evaluating an application variable named langcNNN_ followed by XW.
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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class fr_game1024_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports=new ImportDefintion[0];
	
	/**
	 * Fills the key table before anything else, because call indexes keys by position and would
	 * fail if it were still null. The UDF array is empty since the page declares no functions.
	 */
	public fr_game1024_cfm$cf(PageSource ps) {
		initKeys();
		udfs=new UDFProperties[0];
		setPageSource(ps);
		
	}
	/**
	 * These getters return fixed values as they stand; nothing in this class reads them.
	 */
	public long getVersion(){
		return -3667992527742311643L;
	}
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){
		return 1584317586839L;
	}
	public long getSourceLength(){
		return 16892L;
	}
	public long getCompileTime(){
		return 1586449020131L;
	}
	public int getHash(){
		return -1040090617;
	}
	public Object call(PageContext pc ) throws Throwable {
		Lock _lock=null;
	// line 1: cflock name="#application.ApplicationName#_s_loadvar" type="readOnly" timeout="2"
		_lock=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/fr_game1024.cfm:1");
	// The outer try/finally hands the lock tag back through reuse on every exit path, including a
	// thrown error or the Abort raised below.
	try {
		// The lock name is the application name plus a suffix; with an application name of game it
		// becomes game_s_loadvar. A ReadOnly lock lets any number of readers of that name hold it
		// together, while an exclusive lock of the same name keeps them out. The timeout is in
		// seconds.
		_lock.setName(Caster.toString( pc.applicationScope().get(keys[0]))+"_s_loadvar");
		_lock.setType("ReadOnly");
		_lock.setTimeout("2");
		_lock.setId("82993");
	int doStartTag=_lock.doStartTag();
	// If doStartTag returns SKIP_BODY, the flag check below never runs, TEMP_SERVERSTARTFLAG stays
	// undefined, and the request renders nothing but line breaks.
	if(doStartTag!=Tag.SKIP_BODY){
		pc.initBody(_lock,doStartTag);
	try {
	do {
		pc.write("\r\n\t");
		// copy the server start flag once the application has finished loading
		if(((ParameterExists.call(pc, "application.SERVERSTARTFLAG") && ParameterExists.call(pc, "application.NICEHIT_0_TESTHIT_DATETIME"))?true:false)){
			// Both application values must exist before the flag is copied. Only SERVERSTARTFLAG
			// is copied into the local TEMP_SERVERSTARTFLAG; NICEHIT_0_TESTHIT_DATETIME is only
			// tested for existence.
			pc.us().set(keys[1], pc.applicationScope().get(keys[2]));
	}
		pc.write("\r\n");
		
	} while(_lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable __t){
		// Any throwable from the body goes to the tag's doCatch, so the tag decides whether it is
		// rethrown; doFinally then releases the lock.
		_lock.doCatch(__t);
	}
	finally {
		// popBody is paired with initBody, so it runs only when a body was pushed, that is, when
		// doStartTag did not return EVAL_BODY_INCLUDE.
		if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		_lock.doFinally();
	}
	}
	// When the tag's end reports SKIP_PAGE, the rest of the page is abandoned by throwing a
	// page-scoped Abort.
	if(_lock.doEndTag()==Tag.SKIP_PAGE) {
		throw lucee.runtime.exp.Abort.newInstance(Abort.SCOPE_PAGE);
	}
	}
	finally {
		((PageContextImpl) pc).reuse(_lock);
	}
		pc.write("\r\n\r\n");
			
		// Everything up to the closing brace before the final write is gated on the flag copied
		// under the lock. Without it, call writes only whitespace and returns null.
		if((ParameterExists.call(pc, "TEMP_SERVERSTARTFLAG")	)){
			pc.write("\r\n\r\n");
			
		// language, with 1 as default
		if((ParameterExists.call(pc, "client.LANGUAGE")	)){
			pc.write("\r\n\t");
			// keys[3] (XW) holds the language id. It is later appended to label variable names, so
			// it has to be something that turns into a plain string.
			pc.us().set(keys[3], pc.clientScope().get(keys[4]));
			pc.write("\r\n");
		}
	else {
			pc.write("\r\n\t");
			pc.us().set(keys[3], ConstantsDouble._1);
			pc.write("\r\n");
	}
		pc.write("\r\n");
	
		// image directory
		if((ParameterExists.call(pc, "client.IMAGELOC")	)){
			pc.write("\r\n\t");
			// Operator.compare returns 0 for equal values, which turns the test into true. When
			// the client's image location matches application.S_GC__IMAGESLOW, the GTM prefix is
			// prepended; any other client value is used as it is.
			if(((Operator.compare(pc.clientScope().get(keys[5]), pc.applicationScope().get(keys[6]))!=0?false:true)	)){
				pc.write("\r\n\t\t");
				// Worked example: if GTM is /g/ and IMAGELOC is img/, then IDIR becomes /g/img/.
				pc.us().set(keys[7], Caster.toString(pc.applicationScope().get(keys[8]))+Caster.toString(pc.clientScope().get(keys[5])));
		}
		else {
				pc.write("\r\n\t\t");
				pc.us().set(keys[7], pc.clientScope().get(keys[5]));
		}
			pc.write("\r\n\t");
			pc.write("\r\n");
		}
	else {
			pc.write("\r\n\t");
			// With no client image location set, IDIR is built from GTM plus S_GC__IMAGESLOW, so
			// it equals the case where the client value matches S_GC__IMAGESLOW.
			pc.us().set(keys[7], Caster.toString(pc.applicationScope().get(keys[8]))+Caster.toString(pc.applicationScope().get(keys[6])));
			pc.write("\r\n");
	}
		pc.write("\r\n");
	
		// menu level, with 12 as default
		if((ParameterExists.call(pc, "session.MENULVL")	)){
			pc.write("\r\n\t");
			// The same key object MENULVL is used both to read the session value and to name the
			// local variable.
			pc.us().set(keys[9], pc.sessionScope().get(keys[9]));
			pc.write("\r\n");
		}
	else {
			pc.write("\r\n\t");
			pc.us().set(keys[9], ConstantsDouble._12);
			pc.write("\r\n");
	}
		pc.write("\r\n\r\n\r\n\r\n\r\n");
		// outputStart and outputEnd bracket all the HTML below; the finally block ensures
		// outputEnd runs even if a label evaluation throws.
		pc.outputStart();
	try {
		pc.write("\r\n<head>\r\n<title>");
		// The page title is application.S_GC_SITE_TITLE2 converted to a string.
		pc.write(Caster.toString(pc.applicationScope().get(keys[10])));
		pc.write("</title>\r\n<meta http-equiv=\"Cache-Control\" content=\"no-cache\">\r\n<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\">\r\n  <script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.11.1/jquery.min.js\"></script>\r\n  \r\n  \t<script src=\"https://www.paypal.com/sdk/js?client-id=");
		// The PayPal client id is taken from application.PAYPAL_CLIENTID and placed into the SDK
		// script URL's query string.
		pc.write(Caster.toString(pc.applicationScope().get(keys[11])));
		pc.write("&disable-funding=credit\"></script>\r\n \t\r\n</head>\r\n\r\n\r\n\r\n<script>\r\nidir='");
		// The script variable idir receives IDIR, and every image source written by the script
		// below is idir plus a file name.
		pc.write(Caster.toString(pc.us().get(keys[7])));
		pc.write("';\r\n\r\n");
		// qs splits the query string on & and stores each name=value pair in urlVar. A pair is
		// skipped when it has no = or when = is its first character. Quote, angle bracket,
		// backtick and whitespace characters in a value are replaced by the output of escape(). A
		// path value that starts with a scheme such as x: or with two slashes is emptied.
		pc.write("\r\n\r\nvar urlVar = new Array();\r\nfunction qs() {\r\nvar query = window.location.search.substring(1);\r\nvar parms = query.split('&');\r\nfor (var i=0; i<parms.length; i++) {\r\n   var pos = parms[i].indexOf('=');\r\n   if (pos > 0) {\r\n      var key = parms[i].substring(0,pos);\r\n      var val = parms[i].substring(pos+1);\r\n      urlVar[key] = val.replace(/[\"'<>`\\s]/g, escape);\r\n      }\r\n   }\r\nif (/^([a-z][\\w+.\\-]*:|[\\/\\\\]{2})/i.test(urlVar['path'])) {\r\n   urlVar['path'] = '';\r\n   }\r\n}\r\n\r\n");
		// Defaults are set before qs() runs, so any parameter missing from the URL keeps '' (or
		// '0' for ochat). For example, ?b1=quest sets only urlVar['b1'] to quest. rnav1 rewrites
		// the nav2 div with the first submenu row and a second row of links.
		pc.write("\r\nurlVar['b1'] = '';\r\nurlVar['b2'] = '';\r\nurlVar['path'] = '';\r\nurlVar['ochat'] = '0';\r\nqs();\r\n\r\nfunction rnav1(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> <a href=# onmouseover=rnav1_1();><font class=link2 id=n1_1>");
	// submenu entries are shown depending on the menu level
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc101_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> ");
		// compare returning less than 0 means MENULVL is below the threshold, so an entry shows
		// only when MENULVL is at least that number. With the default of 12, every threshold below
		// is met.
		if((Operator.compare(pc.us().get(keys[9]), 2.0)<0?false:true)	){
			pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_2();><font class=link1 id=n1_2>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc102_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</font></a> ");
			if((Operator.compare(pc.us().get(keys[9]), 3.0)<0?false:true)	){
				pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_3();><font class=link1 id=n1_3>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc103_"+Caster.toString(pc.us().get(keys[3]))})));
				pc.write("</font></a> ");
			}
		}
		pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_4();><font class=link1 id=n1_4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc104_"+Caster.toString(pc.us().get(keys[3]))})));
		// Each link carries a random number of up to seven digits in its query string, so repeated
		// clicks request distinct URLs. target=b1 loads the page into the large iframe.
		pc.write("</font></a><br><img src='+idir+'sp_.gif width=12> > <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=ec_col&fromnav=1 target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc105_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> ");
		// The market entry needs MENULVL 5 or higher.
		if((Operator.compare(pc.us().get(keys[9]), 5.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=ec_market target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc106_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a>");
		}
		// rnav1 ends by giving the top link n1 the link2 class and the other four link1. rnav1_1
		// through rnav1_4 then rebuild nav2, each leaving its own entry as a bare # link with no
		// mouse-over handler.
		pc.write("';\r\ndocument.getElementById('n1').className='link2';\r\ndocument.getElementById('n2').className='link1';\r\ndocument.getElementById('n3').className='link1';\r\ndocument.getElementById('n4').className='link1';\r\ndocument.getElementById('n5').className='link1';\r\n}\r\n\r\nfunction rnav1_1(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> <a href=#><font class=link2 id=n1_1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc101_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> ");
		if((Operator.compare(pc.us().get(keys[9]), 2.0)<0?false:true)	){
			pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_2();><font class=link1 id=n1_2>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc102_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</font></a> ");
			if((Operator.compare(pc.us().get(keys[9]), 3.0)<0?false:true)	){
				pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_3();><font class=link1 id=n1_3>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc103_"+Caster.toString(pc.us().get(keys[3]))})));
				pc.write("</font></a> ");
			}
		}
		pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_4();><font class=link1 id=n1_4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc104_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a><br><img src='+idir+'sp_.gif width=12> > <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=ec_col&fromnav=1 target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc105_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> .");
		if((Operator.compare(pc.us().get(keys[9]), 5.0)<0?false:true)	){
			pc.write(" <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=ec_market target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc106_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a>");
		}
		// rnav1_1 marks n1_1 as link2 and the other submenu ids as link1. rnav1_2 follows, and its
		// second row lists the research, event, project and artifact pages.
		pc.write("';\r\ndocument.getElementById('n1_1').className='link2';\r\ndocument.getElementById('n1_2').className='link1';\r\ndocument.getElementById('n1_3').className='link1';\r\ndocument.getElementById('n1_4').className='link1';\r\n}\r\nfunction rnav1_2(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> <a href=# onmouseover=rnav1_1();><font class=link2 id=n1_1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc101_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> ");
		if((Operator.compare(pc.us().get(keys[9]), 2.0)<0?false:true)	){
			pc.write("&nbsp;.&nbsp; <a href=#><font class=link1 id=n1_2>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc102_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</font></a> ");
			if((Operator.compare(pc.us().get(keys[9]), 3.0)<0?false:true)	){
				pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_3();><font class=link1 id=n1_3>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc103_"+Caster.toString(pc.us().get(keys[3]))})));
				pc.write("</font></a> ");
			}
		}
		pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_4();><font class=link1 id=n1_4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc104_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a><br><img src='+idir+'sp_.gif width=12> > <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=sc_research target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc107_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> . <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=sc_event target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc108_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> ");
		// The project entry requires MENULVL 12 and the artifact entry 11, so a level of 11 shows
		// artifact but not project.
		if((Operator.compare(pc.us().get(keys[9]), 12.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=sc_project target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc109_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a> ");
		}
		if((Operator.compare(pc.us().get(keys[9]), 11.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=sc_artifact target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc110_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a>");
		}
		// rnav1_3's second row lists fleet, record, intel and rank.
		pc.write("';\r\ndocument.getElementById('n1_1').className='link1';\r\ndocument.getElementById('n1_2').className='link2';\r\ndocument.getElementById('n1_3').className='link1';\r\ndocument.getElementById('n1_4').className='link1';\r\n}\r\nfunction rnav1_3(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> <a href=# onmouseover=rnav1_1();><font class=link2 id=n1_1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc101_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> ");
		if((Operator.compare(pc.us().get(keys[9]), 2.0)<0?false:true)	){
			pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_2();><font class=link1 id=n1_2>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc102_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</font></a> ");
			if((Operator.compare(pc.us().get(keys[9]), 3.0)<0?false:true)	){
				pc.write("&nbsp;.&nbsp; <a href=#><font class=link1 id=n1_3>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc103_"+Caster.toString(pc.us().get(keys[3]))})));
				pc.write("</font></a> ");
			}
		}
		pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_4();><font class=link1 id=n1_4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc104_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a><br><img src='+idir+'sp_.gif width=12> > <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=mi_fleet target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2491_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> ");
		// Record needs MENULVL 8 or higher and rank needs 7 or higher; intel and fleet always
		// show.
		if((Operator.compare(pc.us().get(keys[9]), 8.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=mi_record&ty=1 target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2495_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a> ");
		}
		pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=mi_intel target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2496_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> ");
		if((Operator.compare(pc.us().get(keys[9]), 7.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=rank&af=1 target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2458_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a>");
		}
		// rnav1_4's second row lists lord and vassal, plus the fed detail link at MENULVL 10 or
		// higher.
		pc.write("';\r\ndocument.getElementById('n1_1').className='link1';\r\ndocument.getElementById('n1_2').className='link1';\r\ndocument.getElementById('n1_3').className='link2';\r\ndocument.getElementById('n1_4').className='link1';\r\n}\r\nfunction rnav1_4(element)\r\n{\r\n\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> <a href=# onmouseover=rnav1_1();><font class=link2 id=n1_1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc101_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> ");
		if((Operator.compare(pc.us().get(keys[9]), 2.0)<0?false:true)	){
			pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_2();><font class=link1 id=n1_2>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc102_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</font></a> ");
			if((Operator.compare(pc.us().get(keys[9]), 3.0)<0?false:true)	){
				pc.write("&nbsp;.&nbsp; <a href=# onmouseover=rnav1_3();><font class=link1 id=n1_3>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc103_"+Caster.toString(pc.us().get(keys[3]))})));
				pc.write("</font></a> ");
			}
		}
		pc.write("&nbsp;.&nbsp; <a href=#><font class=link1 id=n1_4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc104_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a><br><img src='+idir+'sp_.gif width=12> > <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=di_lord target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc115_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> . <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=di_vassal target=b1>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc116_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</a> ");
		if((Operator.compare(pc.us().get(keys[9]), 10.0)<0?false:true)	){
			pc.write(". <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=fed_detail target=b1>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc117_"+Caster.toString(pc.us().get(keys[3]))})));
			pc.write("</a>");
		}
		// rnav2 only changes highlight classes and leaves nav2 untouched, whereas rnav3, rnav4 and
		// rnav5 reset nav2 to a single spacer image.
		pc.write("';\r\ndocument.getElementById('n1_1').className='link1';\r\ndocument.getElementById('n1_2').className='link1';\r\ndocument.getElementById('n1_3').className='link1';\r\ndocument.getElementById('n1_4').className='link2';\r\n}\r\n\r\nfunction rnav2(element)\r\n{\r\ndocument.getElementById('n1').className='link1';\r\ndocument.getElementById('n2').className='link2';\r\ndocument.getElementById('n3').className='link1';\r\ndocument.getElementById('n4').className='link1';\r\ndocument.getElementById('n5').className='link1';\r\n}\r\n\r\nfunction rnav3(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> ';\r\ndocument.getElementById('n1').className='link1';\r\ndocument.getElementById('n2').className='link1';\r\ndocument.getElementById('n3').className='link2';\r\ndocument.getElementById('n4').className='link1';\r\ndocument.getElementById('n5').className='link1';\r\n}\r\n\r\nfunction rnav4(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='<img src='+idir+'sp_.gif width=12> ';\r\ndocument.getElementById('n1').className='link1';\r\ndocument.getElementById('n2').className='link1';\r\ndocument.getElementById('n3').className='link1';\r\ndocument.getElementById('n4').className='link2';\r\ndocument.getElementById('n5').className='link1';\r\n}\r\n\r\nfunction rnav5(element)\r\n{\r\ndocument.getElementById('nav2').innerHTML='");
		pc.write("<img src='+idir+'sp_.gif width=12> ';");
		// The style block written here defines link1 and link2, the two color classes that every
		// rnav function swaps between.
		pc.write("\r\ndocument.getElementById('n1').className='link1';\r\ndocument.getElementById('n2').className='link1';\r\ndocument.getElementById('n3').className='link1';\r\ndocument.getElementById('n4').className='link1';\r\ndocument.getElementById('n5').className='link2';\r\n}\r\n\r\ndocument.write('<style>.titlefont {color: white; font-size: 17px;} .smallfont {font-size: 9px;} BODY, p, pre, table { color: #9b9b9b; font-family: Arial, Helvetica, sans-serif; font-size: 11px; } body A:link {color:#9edcfe; text-decoration : none;} body A:visited {color:#9edcfe; text-decoration : none;} body A:hover {color:#008a8a; text-decoration : underline;} img { border : 0px ;} .nav { color:white; font-family: Courier, Arial, Helvetica, sans-serif; font-size: 12px;} .res { color:#dadada; font-family: Arial, Helvetica, sans-serif;font-size: 9px; border : solid 1px #a3a3a3; } .navhelp { color:white; font-family: Courier, Arial, Helvetica, sans-serif; font-size: 15px; background-color:black; } .link1 { color: #9edcfe; } .link1 A:link {color:#9edcfe; text-decoration : none;} .link1 A:visited {color:#9edcfe; text-decoration : none;} .link2 { color: #008a8a; } .link2 A:link {color:#008a8a; text-decoration : none;} .link2 A:visited {color:#008a8a; text-decoration : none;} ");
		// The background image name ends with the ochat value: ochat 0 gives f0_10.jpg and 1 gives
		// f0_11.jpg.
		pc.write("</style>');\r\n\r\ndocument.write('<body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 bgcolor=black>');<!-- background picture frame -->\r\n\r\ndocument.write('<div style=\"position: absolute; left:0; top:0;\" id=bgpic name=bgpic><table background='+idir+'f0_1'+urlVar['ochat']+'.jpg width=1000 height=700 cellspacing=0 cellpadding=0><tr><td></td></tr></table></div>');\r\n\r\n<!-- body frame -->\r\ndocument.write('<div style=\"position: absolute; left:0; top:0;\" id=body name=body><table width=1000 height=700 cellspacing=0 cellpadding=0><tr><td valign=top align=left>');\r\n\r\n<!-- top nagivation options -->\r\ndocument.write('<table cellspacing=0 cellpadding=0 width=1000 height=90><tr valign=top><Td width=505 class=nav><img src='+idir+'sp_.gif height=18><br><img src='+idir+'sp_.gif width=8><a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=di_summary target=b1 onmouseover=rnav1();><font class=link1 id=n1>");
	// top navigation labels
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc96_"+Caster.toString(pc.us().get(keys[3]))})));
		// The help link opens in a new window and has no mouse-over handler, so hovering it leaves
		// the nav2 contents as they were.
		pc.write("</font></a> . <a href=hef.cfm?'+Math.round(Math.random()*9999999)+'&f=he&ch=0 target=_blank><font class=link1 id=n2>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc97_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> . <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=quest target=b1 onmouseover=rnav3();><font class=link1 id=n3>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc98_"+Caster.toString(pc.us().get(keys[3]))})));
		pc.write("</font></a> . <a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=option target=b1 onmouseover=rnav4();><font class=link1 id=n4>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc99_"+Caster.toString(pc.us().get(keys[3]))})));
		// Logout goes to i.cfm directly rather than into a frame.
		pc.write("</font></a> . <a href=i.cfm?p=logout onmouseover=rnav5();><font class=link1 id=n5>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc100_"+Caster.toString(pc.us().get(keys[3]))})));
		// The large iframe b1 loads urlVar['path'] plus f.cfm with f set to urlVar['b1']. With no
		// parameters, that is f.cfm?<random>&f=&r<random>.
		pc.write("</font></a><br><img src='+idir+'sp_.gif height=14><br><div id=nav2 name=nav2>&nbsp;</div>');\r\n\r\ndocument.write('</td><td width=495><img src='+idir+'sp_.gif height=5><br><table width=98%><tr><td><div id=news name=news></div></td></tr></table>');\r\n\r\n\r\ndocument.write('</td></tr></table><table cellspacing=0 cellpadding=0 width=1000 height=610><tr><Td width=587 valign=top><table cellspacing=0 cellpadding=0 width=100%><tr valign=top><Td height=520><img src='+idir+'sp_.gif width=1 height=17><br><table cellspacing=0 cellpadding=0><tr><td><img src='+idir+'sp_.gif width=24 height=1></td><td><table cellspacing=0 cellpadding=0 width=543 height=485><tr><td>');\r\n\r\n<!-- game body 1 (large) frame -->\r\n\r\ndocument.write('<iframe width=543 height=485 marginheight=0 marginwidth=0 frameborder=0 scrolling=yes id=b1 name=b1 src='+urlVar['path']+'f.cfm?'+Math.round(Math.random()*9999999)+'&f='+urlVar['b1']+'&r'+ Math.round(Math.random() * 1000000)+' allowTransparency=true></iframe>');\r\n\r\ndocument.write('</td></tr></table></td></tr></");
		pc.write("table></td></tr><tr><td height=90></td></tr></table></td><td width=413 valign=top><table cellspacing=0 cellpadding=0 width=100%><tr valign=top><Td height=385><img src='+idir+'sp_.gif width=1 height=18><br><table cellspacing=0 cellpadding=0><tr><td><img src='+idir+'sp_.gif width=20 height=1></td><Td width=370 height=350>');<!-- game body 2 (small) frame -->");
		// The small iframe b2 is built the same way, from urlVar['b2'].
		pc.write("\r\n\r\ndocument.write('<iframe width=370 height=350 marginheight=0 marginwidth=0 frameborder=0 scrolling=yes id=b2 name=b2 src='+urlVar['path']+'f.cfm?f='+urlVar['b2']+'&r'+ Math.round(Math.random() * 1000000)+' allowTransparency=true></iframe>');\r\n\r\ndocument.write('</td></tr></table></td></tr><tr><td height=225></td></tr></table></td></tr></table></td></tr></table></div><!-- Fleet & fed bar --><div style=\"position: absolute; left:15; top:92;\" id=navbar2></div><!-- navigation mouse over help frame --><div style=\"position: absolute; left:0; top:90;\"><div id=b1over name=b1over></div></div><!-- resource bar frame ---><div style=\"position: absolute; left:197; top:619;\">");
		// A zero-size iframe loads fr_game.cfm. The chat frame and its buttons are written only
		// when the ochat parameter is exactly 1.
		pc.write("<table cellspacing=0 cellpadding=0 width=398 height=19><tr><td><div id=resbar name=resbar></div></td></tr></table></div><!-- user online & page loading time frames ---><div style=\"position: absolute; left:120; top:675;\"><a href=i.cfm?p=useronline target=_blank class=fs><div id=usersonline name=usersonline></div></a><font class=fsg><div id=pageload name=pageload></div></font></div>');\r\n\r\n<!-- game loader --->\r\n\r\ndocument.write('<iframe width=0 height=0 marginheight=0 marginwidth=0 frameborder=0 scrolling=no id=g1 name=g1 src=\"'+urlVar['path']+'fr_game.cfm?&r'+ Math.round(Math.random() * 1000000)+'\" allowTransparency=true></iframe>');\r\n\r\nif (urlVar['ochat']=='1')\r\n{\r\ndocument.write('<div style=\"position: absolute; left:605; top:505;\"><div id=ochat name=ochat><iframe width=375 height=175 marginheight=0 marginwidth=0 frameborder=0 scrolling=no id=ochat name=ochat src=\"'+urlVar['path']+'fr_chat.cfm?&r'+ Math.round(Math.random() * 1000000)+'\" allowTransparency=true></iframe></div></div><div style=\"position: absolute; left:878; top:482;\">");
		pc.write("<table width=115 cellspacing=0 cellpadding=><tr><td align=right><a href=# onclick=window.open(\"i_chat.cfm?fc=x\");><img src='+idir+'b_chatclient.gif></a><img src='+idir+'sp_.gif width=1><a href=f.cfm?'+Math.round(Math.random()*9999999)+'&f=com_msgsector target=b1><img src='+idir+'b_max.gif></a><img src='+idir+'sp_.gif width=1><a href=fr.cfm?ochat=0><img src='+idir+'b_close.gif></a></td></tr></table></div>');\r\n}\r\n\r\ndocument.write('<div style=\"position: absolute; left:10; top:610;\" name=eo id=eo></div><div style=\"position: absolute; left:240; top:650;\" name=newsbar id=newsbar></div><div id=m0 name=m0></div><div id=m1 name=m1></div><div id=s0 name=s0></div><div id=s1 name=s1></div>');\r\n</script>\r\n\r\n\r\n</body>\r\n");
	}
	finally {
		// This runs whether or not the output block finished normally.
		pc.outputEnd();
	}
		// The closing brace ends the TEMP_SERVERSTARTFLAG block.
		pc.write("\r\n\r\n\r\n");}
		// The page produces no return value; all of its effect is written output.
		pc.write("\r\n");return null;}
	/**
	 * With no UDFs declared, these hooks do nothing. udfDefaultValue returns the default it is
	 * given, unchanged.
	 */
	public Object udfCall(PageContext pc , UDF udf, int functionIndex) throws Throwable { return null;}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	public Object udfDefaultValue(PageContext pc , int functionIndex, int argumentIndex, Object defaultValue) { return defaultValue;}

	private Collection.Key[] keys;
	private CIPage[] subs;
	private final void initKeys(){
		// Order matters, because call reads entries by index. For example, keys[3] is XW, keys[7]
		// is IDIR and keys[9] is MENULVL, so inserting or removing an entry shifts every later
		// index used above.
		keys=new Collection.Key[] {
		KeyImpl.intern("APPLICATIONNAME"),
		KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
		KeyImpl.intern("SERVERSTARTFLAG"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("LANGUAGE"),
		KeyImpl.intern("IMAGELOC"),
		KeyImpl.intern("S_GC__IMAGESLOW"),
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("GTM"),
		KeyImpl.intern("MENULVL"),
		KeyImpl.intern("S_GC_SITE_TITLE2"),
		KeyImpl.intern("PAYPAL_CLIENTID")
		}
		;
	}
}
