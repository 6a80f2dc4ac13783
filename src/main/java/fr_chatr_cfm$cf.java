/*
 * Renders one refresh of an online chat frame as CFML output for a logged-in session. It reads the
 * newest chat id that the server scope publishes under a shared read lock. If more than six
 * seconds have passed since the session's last run and newer rows exist, it queries up to 20 of
 * them and folds each into a JavaScript string expression. It then writes a script that prefixes
 * that expression to the chat panel and an input value in the top frame. Session keys CHATLASTRUN
 * and CHATLAST carry the timing and the last-seen id between requests.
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
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class fr_chatr_cfm$cf extends PageImpl {

	/**
	 * Empty import list; getImportDefintions builds its own new empty array instead of returning
	 * this one.
	 */
	private final ImportDefintion[] imports = new ImportDefintion[0];
	/**
	 * Interned scope keys indexed by position, filled by initKeys; call() reads them only by
	 * index, so reordering initKeys changes which variable each index names.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

  public fr_chatr_cfm$cf(PageSource pageSource) {
		// initKeys must run before call(), which dereferences keys on its first line.
		initKeys();
		// No user-defined functions are declared, which is why udfCall, threadCall and
		// udfDefaultValue do no work.
		udfs=new UDFProperties[]{};
		this.setPageSource(pageSource);
  }
	/**
	 * Constant descriptors handed back to the runtime; none are computed per request.
	 */
	public final long getVersion() {return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
	public final long getSourceLastModified() {return 1584228811390L;}
	public final long getSourceLength() {return 2279L;}
	public final long getCompileTime() {	return 1586449022189L;}
  public final int getHash() {return -727306249;}

 	public final Object call(PageContext pageContext) throws Throwable{

		pageContext.us().set(keys[0], "i/w/");
		pageContext.write("\r\n");
		// XW takes client.LANGUAGE when it exists and falls back to 1.
		if(ParameterExists.call(pageContext,"client.LANGUAGE")) {
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[1], pageContext.clientScope().get( keys[2]));
			pageContext.write("\r\n");
		}
		else {
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[1], ConstantsDouble._1);
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		// Everything below, including the chat refresh, runs only for sessions that hold USERID.
		if(ParameterExists.call(pageContext,"session.USERID")) {
			pageContext.write("\r\n\r\n");
			// With url.IN present the session's last-run time is just set to now, so the next
			// refresh is held back for at least six seconds.
			if(ParameterExists.call(pageContext,"url.IN")) {
				pageContext.sessionScope().set(keys[3], Now.call(pageContext));
				pageContext.write("\r\n");
			}
			else {
				pageContext.write("\r\n\t");
				{
					// Named read-only lock with a 5-second timeout, so concurrent readers of the
					// server-scope chat counter share access.
					lucee.runtime.tag.Lock __cfLock1=((lucee.runtime.tag.Lock)((PageContextImpl)pageContext).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/fr_chatr.cfm:12"));
					try {
						__cfLock1.setName("OnlineChat");
						__cfLock1.setType("ReadOnly");
						__cfLock1.setTimeout("5");
						__cfLock1.setId("31147");
						int __cfLockEval1=__cfLock1.doStartTag();
						if(__cfLockEval1!=Tag.SKIP_BODY){
							pageContext.initBody(__cfLock1,__cfLockEval1);
							try {

								// Do after Body

								do {
									pageContext.write("\r\n\t\t");
									// A non-numeric or missing server counter becomes 0, which is
									// not greater than any CHATLAST at or above 0, so no query
									// runs.
									if(IsNumeric.call(pageContext,pageContext.serverScope().get(keys[4]))) {
										pageContext.write("\r\n\t\t\t");
										pageContext.us().set(keys[5], pageContext.serverScope().get( keys[4]));
										pageContext.write("\r\n\t\t");
									}
									else {
										pageContext.write("\r\n\t\t\t");
										pageContext.us().set(keys[5], ConstantsDouble._0);
										pageContext.write("\r\n\t\t");
									}
									pageContext.write("\r\n\t");
								}
								while(__cfLock1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								__cfLock1.doCatch(t);
							}
							finally {
								// The body buffer is popped only when the tag asked for buffered
								// evaluation rather than direct inclusion.
								if(__cfLockEval1!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
								__cfLock1.doFinally();
							}
						}

						// Eval End Tag
						if(__cfLock1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);


					}
					finally{
						((PageContextImpl)pageContext).reuse(__cfLock1);
					}
				}
				pageContext.write("\r\n\r\n\t");
				// The existence result is compared with "NO", which CFML treats as false, so the
				// session chat state is reset only when session.CHAT1 does not exist yet.
				if(Operator.compare(ParameterExists.call(pageContext,"session.CHAT1"),"NO")==0 ) {
					pageContext.write("\r\n\t\t");
					pageContext.sessionScope().set(keys[6], "");
					pageContext.write("\r\n\t\t");
					pageContext.sessionScope().set(keys[7], "");
					pageContext.write("\r\n\t\t");
					pageContext.sessionScope().set(keys[8], ConstantsDouble._0);
					pageContext.write("\r\n\t\t");
					// A far-past timestamp guarantees the six-second test below passes on the
					// first refresh after the reset.
					pageContext.sessionScope().set(keys[3], "2001-01-01");
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n\r\n\t");
				// Seconds elapsed since CHATLASTRUN; e.g. a last run 7 s ago gives 7 > 6 and the
				// panel is rebuilt, while 4 s skips all output.
				if(Operator.compare(DateDiff.call(pageContext,"s",Caster.toDate(pageContext.sessionScope().get(keys[3]),pageContext.getTimeZone()),Now.call(pageContext)),6.0D)>0 ) {
					pageContext.write("\r\n\t\t");
					// EXTMSG starts empty so the script below still forms a valid expression when
					// no rows are added.
					pageContext.us().set(keys[9], "");
					pageContext.write("\r\n\t\t");
					// The query runs only when the server's newest id is above the id this session
					// last saw; e.g. server 42 against CHATLAST 40 fetches ids 41 and 42.
					if(Operator.compare(pageContext.us().get(keys[5]),pageContext.sessionScope().get(keys[8]))>0 ) {
						pageContext.write("\r\n\r\n\t\t\t");
						pageContext.outputStart();
						try{
							{
								lucee.runtime.tag.Query __cfquery146=((lucee.runtime.tag.Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/fr_chatr.cfm:31"));
								try{
									__cfquery146.hasBody(true);
									__cfquery146.setDatasource(pageContext.applicationScope().get( keys[10]));
									__cfquery146.setName("c");
									int __cfquery146Eval=__cfquery146.doStartTag();
									if(__cfquery146Eval!=Tag.SKIP_BODY){
										pageContext.initBody(__cfquery146,__cfquery146Eval);
										try {

											// Do after Body

											do {
												pageContext.write("select id,name,post,game,server from chat ");
												// Len of a number counts its characters, so a
												// CHATLAST of 0 still has length 1 and the id filter
												// is applied.
												if(Operator.compare(Len.call(pageContext,pageContext.sessionScope().get( keys[8])),0.0D)>0) {

													pageContext.write("where id>");
													// writePSQ emits the value as a query parameter
													// instead of splicing it into the SQL text.
													pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[8])));
												}
												// Rows come newest first, capped at 20, so the built
												// markup lists the latest post at the top.
												pageContext.write(" order by id desc LIMIT 0,20");
											}
											while(__cfquery146.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											__cfquery146.doCatch(t);
										}
										finally {
											if(__cfquery146Eval!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
											__cfquery146.doFinally();
										}
									}

									// Eval End Tag
									if(__cfquery146.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);


								}
								finally{
									((PageContextImpl)pageContext).reuse(__cfquery146);
								}
							}
						}
						finally {
							pageContext.outputEnd();
						}
						pageContext.write("\r\n\r\n\t\t\t");
						
						// cfloop query
						lucee.runtime.type.Query loopQry=pageContext.getQuery("c");
						// The request's context id selects this request's own cursor row within
						// the shared query object.
						int row=pageContext.getId();
						int oldrow=loopQry.getCurrentrow(row);
						if(loopQry.getRecordcount()>0) {
							NumberIterator it=NumberIterator.load(1,loopQry.getRecordcount());
							pageContext.us().addQuery(loopQry);
							int noi=1;
							try{
								while(it.isValid(noi)){
									// Stops early if the cursor cannot be moved to the next row.
									if(!loopQry.go(it.current(),row)) break;
									noi=it.current();

						pageContext.write("\r\n\t\t\t\t");
						// Rows whose name equals the session username get class co and no click
						// link.
						if(Operator.compare(pageContext.us().get( KeyConstants._NAME),pageContext.sessionScope().get( keys[11]))==0) {
							pageContext.write("\r\n\t\t\t\t\t");
							// Each row appends a single-quoted JavaScript string followed by '+',
							// e.g. two rows give 'A'+'B'+, which the script later closes with the
							// form field value.
							pageContext.us().set(keys[9], Caster.toString(pageContext.us().get(keys[9])).concat("'<font class=co>").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))))
									.concat(" :</a> ").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(keys[12]))))).concat("</font><font class=nl><br><br></font>'+"));
							pageContext.write("\r\n\t\t\t\t");
						}
						else {
							pageContext.write("\r\n\t\t\t\t\t");
							pageContext.us().set(keys[13], "<a href=# onclick="
									.concat("top.ochat.chatb.document.sf.chat.value=top.ochat.chatb.document.sf.chat.value+\"")
									.concat(jsLiteral(jsLiteral(Caster.toString(pageContext.us().get(KeyConstants._NAME))))).concat("\"")
									.concat(" onfocus = top.ochat.chatb.document.sf.chat.focus(); >"));
							pageContext.write("\r\n\r\n\t\t\t\t\t\t");
							// Posts from the same game as the application's SERVER_TYPE get class
							// na, the others class nb.
							if(Operator.compare(pageContext.us().get(keys[14]),pageContext.applicationScope().get(keys[15]))==0 ) {
								pageContext.write("\r\n\t\t\t\t\t\t\t");
								pageContext.us().set(keys[9], Caster.toString(pageContext.us().get(keys[9])).concat("'")
										.concat(Caster.toString(pageContext.us().get(keys[13]))).concat("<font class=na>").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))))
										.concat(" :</font></a> ").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(keys[12])))))
										.concat("<font class=nl><br><br></font>'+"));
								pageContext.write("\r\n\t\t\t\t\t\t");
							}
							else {
								pageContext.write("\r\n\t\t\t\t\t\t\t");
								pageContext.us().set(keys[9], Caster.toString(pageContext.us().get(keys[9])).concat("'")
										.concat(Caster.toString(pageContext.us().get(keys[13]))).concat("<font class=nb>").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(KeyConstants._NAME)))))
										.concat(" :</font></a> ").concat(jsLiteral(htmlText(Caster.toString(pageContext.us().get(keys[12])))))
										.concat("<font class=nl><br><br></font>'+"));
								pageContext.write("\r\n\t\t\t\t\t\t");
							}
							pageContext.write("\r\n\r\n\t\t\t\t");
						}
						pageContext.write("\r\n\t\t\t");

						noi++;
					}
				}
				finally {
					// Restores the cursor row and removes the query from the lookup scope even if
					// the loop throws, pairing with addQuery above.
					loopQry.go(oldrow,row);
					pageContext.us().removeQuery();

					NumberIterator.release(it);
				}
			}
			pageContext.write("\r\n\t\t\t");
			pageContext.outputStart();
			try{
				// EXTMSG is written raw into the script; the jsLiteral and htmlText encoding
				// inside it is what keeps names and posts from closing its string literals.
				pageContext.write("<script>top.ochat.chatt.document.getElementById('chat').innerHTML=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[9])));
				pageContext.write("top.ochat.chatt.document.sf.chat.value; top.ochat.chatt.document.sf.chat.value=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[9])));
				pageContext.write("top.ochat.chatt.document.sf.chat.value;</script>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t\t\t");
			// Both markers advance whenever the six-second branch runs, even if the query was
			// skipped, so CHATLAST tracks the server counter read under the lock.
			pageContext.sessionScope().set(keys[3], Now.call(pageContext));
			pageContext.write("\r\n\t\t\t");
			pageContext.sessionScope().set(keys[8], pageContext.us().get( keys[5]));
			pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n\r\n\r\n\r\n");
}
pageContext.write("\r\n");
return null;
}
/**
 * No functions exist on this page, so every call yields null.
 */
public final Object udfCall(PageContext pageContext,UDF udf,int index) throws Throwable {
		return null;
}
 public final void threadCall(PageContext pageContext,int index) throws Throwable {

}
 
 /**
  * With no declared arguments, the caller's default is passed straight through.
  */
 public final Object udfDefaultValue(PageContext pc,int udfIndex,int argumentIndex,Object defaultValue){
	return defaultValue;
}

	private static String jsLiteral(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			}
			else {
				String h = Integer.toHexString(c);
				sb.append("\\u");
				// Left-pads the hex with zeros to exactly four digits, so a char value of 0x20
				// yields 0020.
				for (int j = h.length(); j < 4; j++) sb.append('0');
				sb.append(h);
			}
		}
		return sb.toString();
	}

	private static String htmlText(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
  private final void initKeys() {
		// The position of each key is its index in call(), e.g. index 3 is the session's last-run
		// time and index 8 the last-seen chat id.
		this.keys=new Collection.Key[]{KeyImpl.intern("IDIR"),
KeyImpl.intern("XW"),KeyImpl.intern("LANGUAGE"),
KeyImpl.intern("CHATLASTRUN"),KeyImpl.intern("ONLINECHAT_1C"),
KeyImpl.intern("SERVER_ONLINECHAT_LAST"),KeyImpl.intern("CHAT1"),
KeyImpl.intern("CHAT2"),KeyImpl.intern("CHATLAST"),
KeyImpl.intern("EXTMSG"),KeyImpl.intern("DS_GCC"),
KeyImpl.intern("USERNAME"),KeyImpl.intern("POST"),
KeyImpl.intern("TEMPCLICK"),KeyImpl.intern("GAME"),
KeyImpl.intern("SERVER_TYPE")};
  }
}
