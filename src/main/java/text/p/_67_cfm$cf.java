/*
 * Renders a page for a project that puts the player's empire into damage protection. It reads
 * per-server hour settings from the application scope and shows the requirements. It then looks up
 * the player's most recent attack to decide whether activation is allowed. If enough hours have
 * passed and the request carries co=1, it updates the project and user rows and sets a
 * confirmation message. Otherwise it offers an activation button, or sets a wait message when too
 * few hours have passed. Steps pass values through variables-scope entries addressed by the keys
 * array, which the constructor fills before call runs.
 */
package text.p;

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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _67_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;

	/**
	 * Each keys[n] in call refers to the n-th name interned in initKeys, so reordering that list
	 * silently changes which variable every lookup touches.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public _67_cfm$cf(PageSource source) {
		// Must run before anything reads keys, because call indexes the array directly.
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(source);
	}
	
	public long getVersion() { return -3667992527742311643L; }
	public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }
	public long getSourceLastModified() { return 1588110668428L; }
	public long getSourceLength() { return 2281L; }
	public long getCompileTime() { return 1588110706488L; }
	public int getHash() { return 1862394531; }


	public Object call(PageContext pc) throws Throwable {
		pc.write("\r\n\r\n");
		// The expression name is built from the session server, e.g. server 3 evaluates
		// application.server3_dp. HOURDELAY and HOURBEFOREATTACK (next statement) come from the
		// same expression and so hold equal values.
		pc.us().set(this.keys[0],Evaluate.call(pc,new Object[]{"application.server"+Caster.toString(pc.sessionScope().get(this.keys[1]))+"_dp"}));
		pc.write("\r\n");
		pc.us().set(this.keys[2],Evaluate.call(pc,new Object[]{"application.server"+Caster.toString(pc.sessionScope().get(this.keys[1]))+"_dp"}));
		pc.write("\r\n\r\n");
	
	
	
		pc.outputStart();		
		try{
			pc.write("\r\n<b>");
			// direct key lookup, so the url id is never evaluated as an expression
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
			pc.write("</b><br><br>This project will drop you into damage protection.<br><br>Requirements:<br>\r\no Cant attack anyone in the last ");
			// The hour figure shown here is HOURBEFOREATTACK, while the later eligibility test
			// compares against HOURDELAY; both hold the same value.
			pc.write(Caster.toString(pc.us().get(this.keys[2])));
			pc.write(" hours<br>\r\n<br>\r\nCooldown = DP expiry + ");
			pc.write(Caster.toString(pc.us().get(this.keys[0])));
			pc.write(" hours <font class=cg><br>*Means you can be out of DP for ");
			pc.write(Caster.toString(pc.us().get(this.keys[0])));
			pc.write(" hours prior to activating this again</font>\r\n<br><br>\r\n");
		}
		finally{
			pc.outputEnd();	
		}
		pc.write("\r\n\r\n");
		// ERRORMSG and MSG start empty because the Len checks further down decide what to render
		// from their length.
		pc.us().set(this.keys[3],"");
		pc.write("\r\n");
		pc.us().set(this.keys[4],"");
	
	
	
	
		pc.write("\r\n\r\n");
	
	
	
	
	
	
	
		pc.outputStart();		
		try{
			{
				// The tag instance is borrowed from the page context's pool and handed back
				// through reuse in the finally block, even when the query fails.
				Query __cfquery=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/67.cfm:25");
				try {
					__cfquery.hasBody(true);
					__cfquery.setDatasource(pc.us().get(this.keys[5]));
					__cfquery.setName("checka");
					// The body loop writes the SQL text into the tag's body buffer, repeating
					// while doAfterBody asks for another pass.
					int startResult=__cfquery.doStartTag();
						if(startResult!=Tag.SKIP_BODY){
							pc.initBody(__cfquery,startResult);
							try{
								do{
									pc.write("select max(datetime) as datetime from event_attack");
									// The server value is appended directly after the table name,
									// so server 3 queries event_attack3, filtered by the session
									// user id as source.
									pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[1])));
									pc.write(" where source=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[6])));
								}
								while(__cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								
							}
							catch(Throwable e){__cfquery.doCatch(e);}
							finally{
								if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								__cfquery.doFinally();
							}
						}
						// SKIP_PAGE from the end tag ends the rest of the page through a
						// page-scope Abort.
						if(__cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
	
					}
				finally{
					((PageContextImpl)pc).reuse(__cfquery);		
				}
			}
		}
		finally{
			pc.outputEnd();	
		}
		pc.write("\r\n");
		// max() yields an empty value when the player has no attacks, which fails this length
		// test.
		if(Operator.compare(Len.call(pc,pc.get(pc.us().getCollection(this.keys[7]),this.keys[8])),0.0)>0){
			pc.write("\r\n\t");
	
			pc.us().set(this.keys[9],pc.get(pc.us().getCollection(this.keys[7]),this.keys[8]));
			pc.write("\r\n");
		} 
		else{
			pc.write("\r\n\t");
	
			// Backdating by 99 days (2376 hours) makes a player with no attack record far past any
			// realistic delay, so they qualify.
			pc.us().set(this.keys[9],DateAdd.call(pc,"d",-99.0,Now.call(pc)));
			pc.write("\r\n");
		}
		pc.write("\r\n");
	
	
		// Whole hours since the last attack, e.g. an attack 30 hours ago gives 30.
		pc.us().set(this.keys[10],Caster.toRef(DateDiff.call(pc,"h",Caster.toDate(pc.us().get(this.keys[9]),pc.getTimeZone()),Now.call(pc))));
		pc.write("\r\n");
		if(Operator.compare(pc.us().get(this.keys[10]),pc.us().get(this.keys[0]))>=0){
			pc.write("\r\n\t");
			// Activation happens only when url.co exists and equals 1, which is what the button
			// link below appends.
			if(ParameterExists.call(pc,"url.CO")){
				pc.write("\r\n\t\t");
				if(Operator.compare(pc.urlScope().get(this.keys[11]),1.0)==0){
					pc.write("\r\n\t\t\t");
	
	
			
			
			
					pc.us().set(this.keys[12],Evaluate.call(pc,new Object[]{"application.server"+Caster.toString(pc.sessionScope().get(this.keys[1]))+"_dp"}));
					pc.write("\r\n\t\t\t");
					// The new activate time is DP hours plus the cooldown delay ahead of now, e.g.
					// 24 and 24 give now plus 48 hours, matching the cooldown text shown above.
					pc.us().set(this.keys[13],Operator.plusRef(pc.us().get(this.keys[12]),pc.us().get(this.keys[0])));
					pc.write("\r\n\t\t\t");
					pc.us().set(this.keys[13],DateAdd.call(pc,"h",Caster.toDoubleValue(pc.us().get(this.keys[13])),Now.call(pc)));
					pc.write("\r\n\t\t\t");
					
					
					pc.outputStart();		
					try{
						{
							// No name is set, so this update leaves no result variable behind.
							Query __cfquery2=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/67.cfm:38");
							try {
								__cfquery2.hasBody(true);
								__cfquery2.setDatasource(pc.us().get(this.keys[5]));
								int startResult=__cfquery2.doStartTag();
									if(startResult!=Tag.SKIP_BODY){
										pc.initBody(__cfquery2,startResult);
										try{
											do{
												pc.write("\r\n\t\t\tupdate project_user\r\n\t\t\t\tset activate=");
												pc.writePSQ(Caster.toString(pc.us().get(this.keys[13])));
												pc.write(",finishflag=0\r\n\t\t\t\twhere id=");
												pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
												
										
												
										
						
												
		
												
									
			
												// Both statements travel in one query body separated
												// by a semicolon. The user row gets protection set
												// to now and planetlost set to 99.
												pc.write(";\r\n\t\t\t\tupdate `user` set protection=");
												pc.writePSQ(Caster.toString(Now.call(pc)));
												pc.write(", planetlost=99 where id=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[6])));
												pc.write("\r\n\t\t\t");
									
							
										
								
							
						
							
						
					
					
				
			
		
	
											}
											while(__cfquery2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											
										}
										catch(Throwable e){__cfquery2.doCatch(e);}
										finally{
											if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
											__cfquery2.doFinally();
										}
									}
									if(__cfquery2.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
	
								}
							finally{
								((PageContextImpl)pc).reuse(__cfquery2);		
							}
						}
					}
					finally{
						pc.outputEnd();	
					}
					pc.write("\r\n\t\t\t");
	
					// The session copy of PLANETLOST is set to the same 99 written to the user
					// row.
					pc.sessionScope().set(this.keys[14],ConstantsDouble._99);
					pc.write("\r\n\t\t\t");
		
					// A non-empty ERRORMSG here also suppresses the activation button built below.
					pc.us().set(this.keys[3],"Your empire has entered damage protection");
					pc.write("\r\n\t\t");
				
					
				}
				pc.write("\r\n\t");
			
			}
			pc.write("\r\n\t");
		
		
			if(Operator.compare(Len.call(pc,pc.us().get(this.keys[3])),0.0)==0){
				pc.write("\r\n\t\t");
	
				// Each URL value is passed through urlPart before being joined into the link, and
				// co=1 is appended so that following the link activates the project.
				pc.us().set(this.keys[4],"<input type=button value=' Activate empire cloak ' onclick=location.href='"+Caster.toString(pc.us().get(this.keys[15]))+"?"+urlPart(Caster.toString(pc.urlScope().get(this.keys[16])))+"f="+urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F)))+"&id="+urlPart(Caster.toString(pc.urlScope().get(KeyConstants._ID)))+"&co=1';>");
				pc.write("\r\n\t");
			
			}
			pc.write("\r\n");
		}
		else{
			pc.write("\r\n\t");
	
			// Remaining wait is the delay minus elapsed hours, e.g. delay 24 and an attack 10
			// hours ago gives 14.
			pc.us().set(this.keys[17],Operator.minusRef(pc.us().get(this.keys[0]),pc.us().get(this.keys[10])));
			pc.write("\r\n\t");
	
			pc.us().set(this.keys[3],"You have attacked someone "+Caster.toString(pc.us().get(this.keys[10]))+" hours ago<br>Wait another "+Caster.toString(pc.us().get(this.keys[17]))+" hour(s)");
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
	
	
		// MSG holds the button markup and is only non-empty when the eligible branch found no
		// message.
		if(Operator.compare(Len.call(pc,pc.us().get(this.keys[4])),0.0)>0){
			pc.write("\r\n\t");
			
			
			pc.outputStart();		
			try{
				pc.write(Caster.toString(pc.us().get(this.keys[4])));
			}
			finally{
				pc.outputEnd();	
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
	
	
		// Any message, whether confirmation or wait notice, is shown inside a boxed table.
		if(Operator.compare(Len.call(pc,pc.us().get(this.keys[3])),0.0)>0){
			pc.write("\r\n\t");
			
			
			pc.outputStart();		
			try{
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get(this.keys[3])));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}
			finally{
				pc.outputEnd();	
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * Percent-encodes the UTF-8 bytes of s but leaves letters, digits and "-._~=&%+/:," as they
	 * are, so query separators and existing escapes keep their meaning. For example, a space
	 * becomes %20 and é becomes %C3%A9.
	 */
	private static String urlPart(String s) {
		StringBuilder sb=new StringBuilder();
		for(byte x:s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			// Java bytes are signed, so masking maps e.g. the byte 0xC3 to 195 instead of -61
			// before the range checks.
			int c=x&0xff;
			if((c>='A'&&c<='Z')||(c>='a'&&c<='z')||(c>='0'&&c<='9')||"-._~=&%+/:,".indexOf(c)>=0) sb.append((char)c);
			else sb.append('%').append(Character.toUpperCase(Character.forDigit(c>>4,16))).append(Character.toUpperCase(Character.forDigit(c&15,16)));
		}
		return sb.toString();
	}

	/**
	 * The page declares no functions or threads: udfCall returns null, threadCall does nothing,
	 * and udfDefaultValue returns the default it is given.
	 */
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {return null;}

	public void threadCall(PageContext pc, int threadIndex)throws Throwable {}

	public Object udfDefaultValue(PageContext pc, int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;}

	private final void initKeys() {
		this.keys=new Collection.Key[]{
		KeyImpl.intern("HOURDELAY"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("HOURBEFOREATTACK"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("MSG"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("CHECKA"),
		KeyImpl.intern("DATETIME"),
		KeyImpl.intern("C_DATETIME"),
		KeyImpl.intern("C_DATEDIFF"),
		KeyImpl.intern("CO"),
		KeyImpl.intern("T_DP"),
		KeyImpl.intern("T_DATEDIFF"),
		KeyImpl.intern("PLANETLOST"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("C_DATEDIFF2")
		};
	}
}
