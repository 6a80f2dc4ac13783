
/*
 * Renders the status bar of a chat frame set and, on most requests, pushes new chat messages into
 * a sibling frame. call first checks the session; without a user or chat flag it sends the top
 * window to the timeout page and aborts. Otherwise it works out the player's available turns from
 * session timing values and writes a table with the turns, the user name and an online count read
 * under an application lock. Unless url.IN is given, it compares a server-wide message counter
 * with the session's last seen value to decide whether to query the newest messages. Those rows
 * are escaped by htmlText and jsAttr and written as one script that prepends them to the chat
 * frame, while the session values CHATLAST and CHATLASTRUN carry the polling state between
 * requests.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class i_chatr_cfm$cf extends PageImpl {

	private final static ImportDefintion[] imports = new ImportDefintion[]{
	};
	/**
	 * Case-insensitive scope keys, filled once by the static initializer before any instance
	 * exists; call reads them only by index.
	 */
	private static Collection.Key[] keys;
	private static CIPage[] subs;
	
	static {initKeys();}
	
	public i_chatr_cfm$cf(PageSource ps) {
		super();
		// The page declares no functions, so the UDF hooks at the end of the class have nothing to
		// dispatch to.
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	
	private static void initKeys(){
		// Position in this array is the index call uses, so inserting or reordering entries shifts
		// every keys[n] reference; for example keys[4] must stay TURN and keys[18] EXTMSG.
		keys=new Collection.Key[]{
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("TEMPTURNMIN"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("TURN"),
			KeyImpl.intern("TICK"),
			KeyImpl.intern("GETTURNMIN"),
			KeyImpl.intern("GETTURNMAX"),
			KeyImpl.intern("MAXTURNFLAG"),
			KeyImpl.intern("USERNAME"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("GC_USERONLINE_TOTAL"),
			KeyImpl.intern("CHATLASTRUN"),
			KeyImpl.intern("SERVER_ONLINECHAT_LAST"),
			KeyImpl.intern("ONLINECHAT_1C"),
			KeyImpl.intern("CHAT1"),
			KeyImpl.intern("CHAT2"),
			KeyImpl.intern("CHATLAST"),
			KeyImpl.intern("EXTMSG"),
			KeyImpl.intern("DS_GCC"),
			KeyImpl.intern("CHAT_DETAILFLAG"),
			KeyImpl.intern("CHAT_CHANNEL"),
			KeyImpl.intern("POST"),
			KeyImpl.intern("TEMPCLICK"),
			KeyImpl.intern("GAME"),
			KeyImpl.intern("SERVER_TYPE")
		};
	}
	
	@Override
	public long getVersion() {return -3667992527742311643l;}
	
	@Override
	public ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
	
	@Override
	public long getSourceLastModified() {
		return 1584229931204l;
	}

	@Override
	public long getSourceLength() {
		return 4093l;
	}

	
	@Override
	public long getCompileTime() {return 1586422226451l;}
	
	@Override
	public int getHash() {return -1573620465;}
	
	/**
	 * Output is produced in order as the request runs. Writes outside outputStart/outputEnd are
	 * only line breaks and tabs, while the markup and script go inside them. Every path that
	 * reaches the end returns null.
	 */
	public Object call(PageContext pageContext) throws Throwable {
		// no valid chat session: send the whole frameset to the timeout page
		if((Operator.compare(ParameterExists.call(pageContext ,"session.USERID"),"NO")==0||Operator.compare(ParameterExists.call(pageContext ,"session.USERID"),"NO")==0||Operator.compare(ParameterExists.call(pageContext ,"session.CHAT_DETAILFLAG"),"NO")==0)) {
			pageContext.outputStart();
			try {
				pageContext.write("<script>window.open('i.cfm?p=timeout','_top');</script>");
			} finally {
				pageContext.outputEnd();
			}
			
			PageContextImpl pci = (PageContextImpl) pageContext;
			// The abort tag is taken from the page context's tag pool and handed back by reuse in
			// finally. When doEndTag reports SKIP_PAGE, the Abort exception ends the request, so
			// nothing after the timeout script is written.
			Abort cfabort = (Abort) pci.use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/i_chatr.cfm:1"); 
			try {
				cfabort.doStartTag();
				if(cfabort.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally{
				pci.reuse(cfabort);
			}
		}
		pageContext.write("\r\n\r\n");
		// IDIR is the image path prefix used for the blink background of the turn cell.
		pageContext.us().set(keys[0],"i/w/");
		pageContext.write("\r\n");
		pageContext.outputStart();
		try {
			pageContext.write("<body topmargin=0 rightmargin=0 leftmargin=0 bottommargin=0 bgcolor=black>");
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n\r\n");
		// premium players get a shorter turn interval
		if((Operator.compare(pageContext.sessionScope().get(keys[1]),1.0)==0)) {
			pageContext.write("\r\n");
			// The server number in session.SERVER picks which application variable is evaluated,
			// e.g. SERVER 3 reads application.server3_turnmin; with the flag at 1, a value of 100
			// becomes 85.
			pageContext.us().set(keys[2],Operator.multiplyRef(Evaluate.call(pageContext ,new Object[]{"application.server"+Caster.toString(pageContext.sessionScope().get(keys[3]))+"_turnmin"}),Caster.toDouble(0.85d)));
			pageContext.write("\r\n");
		}
		else {
			pageContext.write("\r\n");
			pageContext.us().set(keys[2],Evaluate.call(pageContext ,new Object[]{"application.server"+Caster.toString(pageContext.sessionScope().get(keys[3]))+"_turnmin"}));
			pageContext.write("\r\n");
		}
		pageContext.write(" \r\n\r\n");
		// turns earned since the session tick, capped at the maximum
		pageContext.us().set(keys[4],Caster.toRef(Fix.call(pageContext ,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pageContext ,"s",Caster.toDate(pageContext.sessionScope().get(keys[5]),pageContext.getTimeZone()),Now.call(pageContext ))),pageContext.sessionScope().get(keys[6]))))));
		pageContext.write("\r\n");
		// If GETTURNMAX is 40, the 50 from above drops to 40 and MAXTURNFLAG is set to 1, which
		// later selects the blinking turn cell.
		if((Operator.compare(pageContext.us().get(keys[4]),pageContext.sessionScope().get(keys[7]))>0)) {
			pageContext.us().set(keys[4],pageContext.sessionScope().get(keys[7]));
			pageContext.us().set(keys[8],ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		// Values below -1 are clamped to -1, e.g. -7 becomes -1; 0 and -1 pass through unchanged.
		if((Operator.compare(pageContext.us().get(keys[4]),-1.0)<0)) {
			pageContext.us().set(keys[4],ConstantsDouble.__1);
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			pageContext.write("\r\n<table cellspacing=0 align=center cellpadding=2 style=\"font-size: 10px; color:silver;\">\r\n<tr>\r\n");
			// MAXTURNFLAG is a page variable, so it exists here only when the cap above applied on
			// this same request.
			if((ParameterExists.call(pageContext ,"MAXTURNFLAG"))) {
				pageContext.write("\r\n<td style=\"border : solid 1px #595959;\" background=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
				pageContext.write("blink.gif>&nbsp;");
				if((ParameterExists.call(pageContext ,"MAXTURNFLAG"))) {
					pageContext.write("<font color=#4f4f00>");
				}
				// The mask of underscores and commas prints the turn count with thousands
				// separators, e.g. 1234 as 1,234.
				pageContext.write(NumberFormat.call(pageContext ,pageContext.us().get(keys[4]),"_,_,_,_,_,_,_,_,_,_"));
				pageContext.write(" Turns&nbsp;</td>\r\n");
			}
			else {
				pageContext.write("\r\n<td style=\"border : solid 1px #595959;\">&nbsp;");
				pageContext.write(NumberFormat.call(pageContext ,pageContext.us().get(keys[4]),"_,_,_,_,_,_,_,_,_,_"));
				pageContext.write(" Turns&nbsp;</td>\r\n");
			}
			pageContext.write("\r\n<td></td><td style=\"border : solid 1px #595959;\">&nbsp;<font class=cg>Logged in as</font> ");
			pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[9])));
			pageContext.write("</a>&nbsp;</td><td width=50></td><td><a href=i.cfm?p=useronline target=_blank style=\"color:#9edcfe; text-decoration : none;\">");
			
			PageContextImpl pci = (PageContextImpl) pageContext;
			Lock cflock = (Lock) pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/i_chatr.cfm:25"); 
			try {
			// The read lock is named after the application plus "_useronline" and times out after
			// 5 seconds, so the count is read while no exclusive holder of the same name is
			// updating it.
			cflock.setName(Caster.toString(pageContext.applicationScope().get(keys[10]))+"_useronline");
			cflock.setType("ReadOnly");
			cflock.setTimeout("5");
			cflock.setId("89334");
			// This is the tag-body protocol. The body runs again each time doAfterBody returns
			// EVAL_BODY_AGAIN, errors go to doCatch, a pushed body is popped unless the tag asked
			// for EVAL_BODY_INCLUDE, and SKIP_PAGE from doEndTag aborts the page. The same pattern
			// repeats for the second lock and the query.
			int rtn = cflock.doStartTag();
			if(rtn!=Tag.SKIP_BODY) {
				pageContext.initBody(cflock,rtn);
				try {
					do {
						pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[11])));
					}
					while(cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				} catch(Throwable t) {
					cflock.doCatch(t);
				} finally {
					if(rtn!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					cflock.doFinally();
				}
			}
			if(cflock.doEndTag()==Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			} finally{
				pci.reuse(cflock);
			}
			pageContext.write(" Player(s) Online</a></td>\r\n</tr></table>\r\n");
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// With url.IN the page only stamps CHATLASTRUN with the current time and fetches nothing,
		// which holds off the next poll for more than 6 seconds.
		if((ParameterExists.call(pageContext ,"url.IN"))) {
			pageContext.sessionScope().set(keys[12],Now.call(pageContext ));
			pageContext.write("\r\n");
		}
		else {
			pageContext.write("\r\n\t");
			
			PageContextImpl pci = (PageContextImpl) pageContext;
			Lock chatLock = (Lock) pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/i_chatr.cfm:31"); 
				try {
			chatLock.setName("OnlineChat");
			chatLock.setType("ReadOnly");
			chatLock.setTimeout("5");
			chatLock.setId("10852");
			int rtn = chatLock.doStartTag();
			if(rtn!=Tag.SKIP_BODY) {
				pageContext.initBody(chatLock,rtn);
				try {
					do {
						pageContext.write("\r\n\t\t");
						// Copies the server-wide counter ONLINECHAT_1C under the OnlineChat read
						// lock into a page variable, so the comparison and the later session
						// update both use this one snapshot.
						pageContext.us().set(keys[13],pageContext.serverScope().get(keys[14]));
						pageContext.write("\r\n\t");
					}
					while(chatLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				} catch(Throwable t) {
					chatLock.doCatch(t);
				} finally {
					if(rtn!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					chatLock.doFinally();
				}
			}
			if(chatLock.doEndTag()==Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			} finally{
				pci.reuse(chatLock);
			}
			pageContext.write("\r\n\r\n\t");
			// first visit: reset the chat state of the session
			if((Operator.compare(ParameterExists.call(pageContext ,"session.CHAT1"),"NO")==0)) {
				pageContext.sessionScope().set(keys[15],"");
				pageContext.sessionScope().set(keys[16],"");
				// CHATLAST 0 means any positive counter is treated as new messages.
				pageContext.sessionScope().set(keys[17],ConstantsDouble._0);
				// A CHATLASTRUN far in the past makes the 6 second test below pass on this same
				// request.
				pageContext.sessionScope().set(keys[12],"2001-01-01");
			}
			pageContext.write("\r\n\t\t\r\n\t");
			// poll for new messages at most every 6 seconds
			if((Operator.compare(DateDiff.call(pageContext ,"s",Caster.toDate(pageContext.sessionScope().get(keys[12]),pageContext.getTimeZone()),Now.call(pageContext )),6.0)>0)) {
				pageContext.write("\r\n\t\t");
				// EXTMSG collects a JavaScript expression: each message adds one single-quoted
				// string literal followed by +, e.g. two rows give 'A'+'B'+.
				pageContext.us().set(keys[18],"");
				pageContext.write("\r\n\t\t");
				// The query runs only when the server counter has moved past the last value this
				// session saw, e.g. counter 120 against CHATLAST 115. Equal values skip all output
				// and leave CHATLASTRUN unchanged, so the next request polls again.
				if((Operator.compare(pageContext.us().get(keys[13]),pageContext.sessionScope().get(keys[17]))>0)) {
					pageContext.write("\r\n\t\t\r\n\t\t\t");
					pageContext.outputStart();
					try {
					Query cfquery = (Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/i_chatr.cfm:41"); 
					try {
						cfquery.hasBody(true);
						cfquery.setDatasource(pageContext.applicationScope().get(keys[19]));
						cfquery.setName("c");
						int queryRtn = cfquery.doStartTag();
						if(queryRtn!=Tag.SKIP_BODY) {
							pageContext.initBody(cfquery,queryRtn);
							try {
								do {
									pageContext.write("select id,name,post,game,server from chat where id>");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[17])));
									pageContext.write(" ");
									// With CHAT_DETAILFLAG 0 only the application's channel is
									// selected; any other value includes every channel. Rows come
									// newest first, at most 20 of them.
									if((Operator.compare(pageContext.sessionScope().get(keys[20]),0.0)==0)) {
										pageContext.write("and chan=");
										pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[21])));
									}
									pageContext.write(" order by id desc LIMIT 0,20");
								}
								while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							} catch(Throwable t) {
								cfquery.doCatch(t);
							} finally {
								if(queryRtn!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
								cfquery.doFinally();
							}
						}
						if(cfquery.doEndTag()==Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					} finally{
						pci.reuse(cfquery);
					}
					} finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\t\r\n\t\t\t");
					// The current row is saved and restored in the finally block, and addQuery
					// makes the columns name, post and game readable through the variables scope
					// while looping.
					lucee.runtime.type.Query c = pageContext.getQuery("c");int queryId=pageContext.getId();int currentRow=c.getCurrentrow(queryId);
					// With zero rows the loop is skipped and EXTMSG stays empty, so the script
					// below just keeps the existing text.
					if((c.getRecordcount()>0)){
					pageContext.us().addQuery(c);try{
					for(int c_index=1,recordCount=c.getRecordcount();c_index<=recordCount;c_index++){
					// go moves the row pointer; a false result ends the loop early.
					if(!c.go(c_index,queryId)) break;
					pageContext.write("\r\n\t\t\t\t");
					// own messages are highlighted, others get a click-to-address link
					if((Operator.compare(pageContext.us().get(KeyConstants._NAME),pageContext.sessionScope().get(keys[9]))==0)) {
						pageContext.write("\r\n\t\t\t\t\t");
						// A row counts as the user's own when its name equals session.USERNAME,
						// and such rows carry no link.
						pageContext.us().set(keys[18],Caster.toString(pageContext.us().get(keys[18]))+"'<font class=co>"+htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+" :</a> <font class=fs>"+htmlText(Caster.toString(pageContext.us().get(keys[22])))+"</font></font><br><font style=font-size:4pt;>&nbsp;</font><br>'+");
						pageContext.write("\r\n\t\t\t\t");
					}
					else {
						pageContext.write("\r\n\t\t\t\t\t");
						// The onclick value is unquoted, so jsAttr reduces the name to letters,
						// digits and escapes with no spaces or quotes. Clicking appends the name
						// to the input field of the fchatb frame.
						pageContext.us().set(keys[23],"<a href=# onclick="+"top.fchatb.document.sf.chat.value=top.fchatb.document.sf.chat.value+\""+jsAttr(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+"\""+" onfocus = top.fchatb.document.sf.chat.focus(); >");
						pageContext.write("\r\n\t\t\t\t\t");
						// Detail mode adds the game name; class g1 marks rows whose game equals
						// application.SERVER_TYPE, and g2 marks the others.
						if((Operator.compare(pageContext.sessionScope().get(keys[20]),1.0)==0)) {
							pageContext.write("\r\n\t\t\t\t\t\t");
							if((Operator.compare(pageContext.us().get(keys[24]),pageContext.applicationScope().get(keys[25]))==0)) {
								pageContext.write("\r\n\t\t\t\t\t\t\t");
								pageContext.us().set(keys[18],Caster.toString(pageContext.us().get(keys[18]))+"'"+Caster.toString(pageContext.us().get(keys[23]))+"<font class=g1>"+htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+" <font class=fs color=#7d6d00>"+htmlText(Caster.toString(pageContext.us().get(keys[24])))+"</font> :</font></a> <font class=fs>"+htmlText(Caster.toString(pageContext.us().get(keys[22])))+"</font><br><font style=font-size:4pt;>&nbsp;</font><br>'+");
								pageContext.write("\r\n\t\t\t\t\t\t");
							}
							else {
								pageContext.write("\r\n\t\t\t\t\t\t\t");
								pageContext.us().set(keys[18],Caster.toString(pageContext.us().get(keys[18]))+"'"+Caster.toString(pageContext.us().get(keys[23]))+"<font class=g2>"+htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+" <font class=fs color=#7d6d00>"+htmlText(Caster.toString(pageContext.us().get(keys[24])))+"</font> :</font></a> <font class=fs>"+htmlText(Caster.toString(pageContext.us().get(keys[22])))+"</font><br><font style=font-size:4pt;>&nbsp;</font><br>'+");
								pageContext.write("\r\n\t\t\t\t\t\t");
							}
							pageContext.write("\r\n\t\t\t\t\t");
						}
						else {
							pageContext.write("\r\n\t\t\t\t\t\t");
							// Without detail mode, every other player's row uses g1 and shows no
							// game.
							pageContext.us().set(keys[18],Caster.toString(pageContext.us().get(keys[18]))+"'"+Caster.toString(pageContext.us().get(keys[23]))+"<font class=g1>"+htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))+" :</font></a> <font class=fs>"+htmlText(Caster.toString(pageContext.us().get(keys[22])))+"</font><br><font style=font-size:4pt;>&nbsp;</font><br>'+");
							pageContext.write("\r\n\t\t\t\t\t");
						}
						pageContext.write("\r\n\t\t\t\t");
					}
					pageContext.write("\r\n\t\t\t");
					}
					}finally{
						// Runs even when a row throws, so the query's row pointer and the scope
						// stack return to their state before the loop.
						c.go(currentRow,queryId);
						pageContext.us().removeQuery();
					}
					}
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						// The expression ends with the frame's existing value, so the new rows,
						// newest first, go above the earlier text. The same result is stored back
						// in sf.chat.value as the running history.
						pageContext.write("<script>top.fchatt.document.getElementById('chat').innerHTML=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
						pageContext.write("top.fchatt.document.sf.chat.value; top.fchatt.document.sf.chat.value=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[18])));
						pageContext.write("top.fchatt.document.sf.chat.value;</script>");
					} finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\t");
					// Both session values are updated only after a query, so CHATLAST becomes the
					// counter snapshot read under the lock, not the highest row id returned.
					pageContext.sessionScope().set(keys[12],Now.call(pageContext ));
					pageContext.write("\r\n\t\t\t");
					pageContext.sessionScope().set(keys[17],pageContext.us().get(keys[13]));
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\t\r\n\t\t\r\n\t");
		return null;
	}
	
	// text shown inside the chat markup, written into a single-quoted script string
	private static String htmlText(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			// Each listed character becomes a decimal entity, e.g. "O'Neil" gives "O&#39;Neil". A
			// quote or backslash would end or alter the single-quoted script literal, and control
			// characters, U+2028 and U+2029 would break it across lines.
			if (ch == '&' || ch == '<' || ch == '>' || ch == '"' || ch == '\'' || ch == '\\' || ch < 0x20 || ch == 0x2028 || ch == 0x2029) {
				// The entity uses the decimal char code, e.g. '<' becomes &#60; and a tab becomes
				// &#9;.
				sb.append("&#").append((int) ch).append(';');
			}
			else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
	
	// text for a double-quoted script string inside an unquoted onclick attribute
	private static String jsAttr(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
				sb.append(ch);
			}
			else {
				sb.append("&#92;u").append(String.format("%04x", (int) ch));
			}
		}
		return sb.toString();
	}
	
	/**
	 * No functions exist on this page, so there is nothing to call and null is returned.
	 */
	@Override
	public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	
	@Override
	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	
	/**
	 * Returns the supplied default unchanged.
	 */
	@Override
	public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	
}
