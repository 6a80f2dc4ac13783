/*
 * Serves the chat frameset in two passes. A request with no session.USERID gets a script that
 * sends the top window to the timeout page, and the page then aborts. Without url.WS, the page
 * emits a script that reloads it with the screen's available height as ws and width as wx, passing
 * fc along, and opens a help popup once per client. With ws present, it stores the screen size,
 * derives chat row and column sizes into session scope, defaults session.chat_detailflag and
 * writes the frameset through the htmlencrypt custom tag.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.type.util.KeyConstants;

public final class i_chat_cfm$cf extends lucee.runtime.PageImpl {

	/**
	 * Lookups below address these keys by position: keys[1] is the url width, keys[3] the user
	 * agent, and keys[4] and keys[5] the session row and column values, so reordering the array
	 * breaks those reads.
	 */
	private final static lucee.runtime.type.Collection.Key[] keys=new lucee.runtime.type.Collection.Key[]{
			lucee.runtime.type.KeyImpl.intern("CHATX"),
			lucee.runtime.type.KeyImpl.intern("WX"),
			lucee.runtime.type.KeyImpl.intern("CHATY"),
			lucee.runtime.type.KeyImpl.intern("HTTP_USER_AGENT"),
			lucee.runtime.type.KeyImpl.intern("CHAT_ROW"),
			lucee.runtime.type.KeyImpl.intern("CHAT_COL"),
			lucee.runtime.type.KeyImpl.intern("FC"),
			lucee.runtime.type.KeyImpl.intern("ICHAT_WARNING")};
	private final static lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[]{
	};
	private lucee.runtime.CIPage[] subs; 

	public i_chat_cfm$cf(lucee.runtime.PageSource source) {
		udfs=new lucee.runtime.type.UDFProperties[0];
		setPageSource(source);
	}
	public long getVersion(){
		return -3667992527742311643L;
	}
	public lucee.runtime.component.ImportDefintion[] getImportDefintions(){
		return new lucee.runtime.component.ImportDefintion[0];
	}
	public long getSourceLastModified(){
		return 1584229928676L;
	}
	public long getSourceLength(){
		return 1956L;
	}
	public long getCompileTime(){
		return 1586422225486L;
	}
	public int getHash(){
		return -968239343;
	}

	public Object call(lucee.runtime.PageContext pageContext) throws Throwable{
		// ParameterExists gives a boolean that compares equal to "NO" when false, so this branch
		// runs only when session.USERID is missing.
		if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"session.USERID"),"NO")==0){
			pageContext.outputStart();
			try {
				pageContext.write("<script>window.open('i.cfm?p=timeout','_top');</script>");
			} finally {
				pageContext.outputEnd();
			}
			{
				// cfabort stops the page so the redirect script is the only output.
				lucee.runtime.tag.Abort __cfabort=(lucee.runtime.tag.Abort)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/i_chat.cfm:1");
				try{
					__cfabort.doStartTag();
					// 5 = SKIP_PAGE
					if(__cfabort.doEndTag()==Tag.SKIP_PAGE){
						// A page-scope Abort ends this request's page, and the finally hands the
						// tag back to the page context whether or not it throws.
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((lucee.runtime.PageContextImpl)pageContext).reuse(__cfabort);
				}
			}
		}
		pageContext.write("\r\n\t\t\t\r\n");
		// url.WS is supplied by the reload script in the else branch, so its presence marks the
		// second pass.
		if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"url.WS")) {
			pageContext.write("\r\n\t");
			if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"session.CHATX"),"NO")==0){
				pageContext.write("\r\n\t\t");
				// While session.CHATX is absent, client.CHATX takes the width from url.WX and
				// client.CHATY takes the height from url.WS.
				pageContext.clientScope().set(keys[0], pageContext.urlScope().get(keys[1]));
				pageContext.write("\r\n\t\t");
				pageContext.clientScope().set(keys[2], pageContext.urlScope().get(/*"WS"*/KeyConstants._WS));
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\t");
			// User agents containing MSIE subtract 130 from the height instead of 150, so ws=900
			// leaves 770 before the division rather than 750. The quotient is stored unrounded.
			if(lucee.runtime.op.Operator.ct(pageContext.cgiScope().get(keys[3]),"MSIE")) {
				pageContext.write("\r\n\t\t");
				pageContext.sessionScope().set(keys[4], lucee.runtime.op.Operator.divRef(lucee.runtime.op.Operator.minusRef(pageContext.urlScope().get(/*"WS"*/KeyConstants._WS),130.0),lucee.commons.color.ConstantsDouble._16_5));
				pageContext.write("\r\n\t");
			} 
			else {
				pageContext.write("\r\n\t\t");
				pageContext.sessionScope().set(keys[4], lucee.runtime.op.Operator.divRef(lucee.runtime.op.Operator.minusRef(pageContext.urlScope().get(/*"WS"*/KeyConstants._WS),150.0),lucee.commons.color.ConstantsDouble._16_5));
				pageContext.write("\r\n\t");
			} 
			pageContext.write("\r\n\t");
			// The column value is derived the same way, from url.WX minus one constant and divided
			// by another.
			pageContext.sessionScope().set(keys[5], lucee.runtime.op.Operator.divRef(lucee.runtime.op.Operator.minusRef(pageContext.urlScope().get(keys[1]),lucee.commons.color.ConstantsDouble._20),lucee.commons.color.ConstantsDouble._9));
			pageContext.write("\t\r\n\t");
			// cfparam session.chat_detailflag, default "1"
			Object detailFlag=lucee.runtime.interpreter.VariableInterpreter.getVariableEL(pageContext,"session.chat_detailflag",lucee.runtime.config.NullSupportHelper.NULL(pageContext));
			boolean useDefault=false;
			// The NULL sentinel is compared by identity to detect an undefined variable, and in
			// that case the default "1" is used and useDefault is set for subparam.
			if(lucee.runtime.config.NullSupportHelper.NULL(pageContext)==detailFlag){
				detailFlag="1";
				useDefault=true;
			}
			((lucee.runtime.PageContextImpl)pageContext).subparam("any","session.chat_detailflag",detailFlag,Double.NaN,Double.NaN,null,-1,useDefault);
			pageContext.write("\r\n\t\r\n\t");
			pageContext.outputStart();
			try {
				pageContext.write("<title>Orbitlink.example Online Chat Client</title>");
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t\r\n");
			{
				// Custom tag htmlencrypt wraps the frameset markup, and setAppendix gives the tag
				// name the runtime resolves.
				lucee.runtime.tag.CFTag cf_=(lucee.runtime.tag.CFTag)((lucee.runtime.PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/i_chat.cfm:18");
				try{
					cf_.setAppendix("htmlencrypt");
					cf_.hasBody(true);
					int startResult=cf_.doStartTag();
					// 0 = SKIP_BODY, 1 = EVAL_BODY_INCLUDE, 2 = EVAL_BODY_AGAIN, 5 = SKIP_PAGE
					if(startResult!=Tag.SKIP_BODY){
						// initBody opens a body buffer unless the start result is
						// EVAL_BODY_INCLUDE. The matching popBody in the finally checks the same
						// condition so the buffers stay balanced.
						pageContext.initBody(cf_,startResult);
						try{
							do{
								pageContext.outputStart();
								try {
									// Middle column at 80% holds a 20-pixel i_chatr header above
									// the scrolling i_chatt2 frame, between two i_chat_blank
									// filler frames, with i_chatb in the 25-pixel bottom row.
									pageContext.write("\r\n<FRAMESET ROWS=\"*,25,0\" frameborder=0 framespacing=0>\r\n\t<FRAMESET COLS=\"*,80%,*\" frameborder=0 framespacing=0>\r\n\t\t<FRAME SRC=i_chat_blank.cfm NAME=\"bl1\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n\t\t<FRAMESET ROWS=\"20,*\" frameborder=0 framespacing=0>\r\n\t\t\t<FRAME SRC=i_chatr.cfm?in=1 NAME=\"fchatr\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n\t\t\t<FRAME SRC=i_chatt2.cfm NAME=\"fchatt\" SCROLLING=\"AUTO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" style=\"border : solid 1px #444444\">\r\n\t\t</FRAMESET>\r\n\t\t<FRAME SRC=i_chat_blank.cfm NAME=\"bl2\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n\t</FRAMESET>\r\n\t<FRAME SRC=i_chatb.cfm NAME=\"fchatb\" SCROLLING=\"NO\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\">\r\n</FRAMESET>\r\n");
								}
								finally {
									pageContext.outputEnd();
								}
							} while(cf_.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){
							// Exceptions thrown from the body go to the tag's own handler instead
							// of propagating directly.
							cf_.doCatch(t);
						}
						finally{
							if(startResult!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
							cf_.doFinally();
						}
					}
					// The tag's end can also request that the rest of the page be skipped.
					if(cf_.doEndTag()==Tag.SKIP_PAGE){
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				} finally {
					((lucee.runtime.PageContextImpl)pageContext).reuse(cf_);
				}
			}
			pageContext.write("\r\n\r\n");
			pageContext.outputStart();
			try {
				// Browsers without scripting see this notice in place of the frames.
				pageContext.write("\r\n<NOSCRIPT>\r\nThis chat requires javascript and frames to work.\r\n</NOSCRIPT>\r\n");
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t\r\n\t\r\n");
		} 
		else {
			pageContext.write("\r\n");
			pageContext.outputStart();
			try {
				pageContext.write("\r\n<script>\r\ndocument.location='i_chat.cfm?");
				if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"url.FC")) {
					pageContext.write("fc=");
					// fc is URL-encoded as UTF-8 and followed by "&" so that ws joins cleanly. For
					// example, fc "a b" yields i_chat.cfm?fc=a+b&ws=...
					pageContext.write(java.net.URLEncoder.encode(lucee.runtime.op.Caster.toString(pageContext.urlScope().get(keys[6])),"UTF-8"));
					pageContext.write("&");
				} 
				// The height and width are read in the browser, which is why the server must wait
				// for the second request to know them.
				pageContext.write("ws='+window.screen.availHeight+'&wx='+window.screen.availWidth;\r\n");
				if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pageContext,"client.ICHAT_WARNING"),"NO")==0){
					pageContext.write("window.open('i.cfm?popup=help&type=onlinechat','help','width=450,height=280,toolbar=0,directories=0,status=0,menubar=0,scrollbars=1,resizable=1');");
					// Setting client.ICHAT_WARNING stops the help popup from opening again for
					// this client.
					pageContext.clientScope().set(keys[7], lucee.commons.color.ConstantsDouble._1);
				}
				pageContext.write("\r\n</script>\r\n");
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		} 
		pageContext.write("\r\n\r\n\r\n");
		return null;
	}

	/**
	 * With no functions or threads declared, these hooks return null or the given default.
	 */
	public Object udfCall(lucee.runtime.PageContext pageContext,lucee.runtime.type.UDF udf,int funcIndex) throws Throwable{return null;};
	public void threadCall(final lucee.runtime.PageContext pageContext,final int threadIndex) throws Throwable{}
	public Object udfDefaultValue(lucee.runtime.PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue){return defaultValue;};
}
