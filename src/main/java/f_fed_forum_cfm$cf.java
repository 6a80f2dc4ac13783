/*
 * Renders a federation forum page. It stops unless IHASRUNFLAG is defined, then writes a menu and
 * a heading. It then shows either a notice for users who are in no federation or the forum of
 * session.FED. For members, one action runs first: url.NEW shows the posting form, form.SUBMITFLAG
 * inserts a post, and url.DID deletes one. After that the newest posts are read into getforum and
 * listed, ten per page or two under the form. The scopes carry all state between steps, and keys
 * holds interned names that call reads by fixed index, so initKeys must run before call.
 */
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_fed_forum_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array by the constructor; getImportDefintions builds its own new empty array
	 * and does not read this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned names that call reads by position, filled once by initKeys. Index 0 is FRB1, 5 is
	 * FED, 11 is USERID, 16 is GETFORUM and 20 is TEMPLID, so inserting or reordering entries
	 * silently changes which variable each lookup in call reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	* constructor of the class
	* @param source
	*/
	public f_fed_forum_cfm$cf(PageSource source) {
		// Builds the key array first, so it is ready before the page source is attached and before
		// call can run.
		initKeys();
		this.imports=new ImportDefintion[0];
		// No user-defined functions are declared, which fits udfCall returning null and
		// udfDefaultValue handing its default straight back.
		this.udfs=new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * This getter and the ones below read no state and each return a fixed constant, so every call
	 * gives the same answer.
	 */
	@Override
	public final long getVersion() { 
		return -3667992527742311643L; 
	}

	@Override
	public final ImportDefintion[] getImportDefintions() { 
		return new ImportDefintion[0]; 
	}
	
	@Override
	public final long getSourceLastModified() { 
		return 1584228873887L; 
	}

	@Override
	public final long getSourceLength() { 
		return 7782L; 
	}

	@Override
	public final long getCompileTime() {
		return 1586468606449L;
	}

	@Override
	public final int getHash() { 
		return -594312720; 
	}
	
	/**
	 * Writes the whole response in document order. Output between outputStart and outputEnd forms
	 * one output block, and every such pair closes in a finally, so an exception or abort never
	 * leaves a block open. Returns null on every path that does not throw.
	 */
	@Override
	public final Object call(PageContext pc ) throws Throwable {
	// FILE: /var/www/html/ucc/f_fed_forum.cfm


    // <cfif not isdefined("IHASRUNFLAG")>Direct access violation<CFABORT></cfif>
    if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO")==0) {
        pc.outputStart();
        try {
            pc.write("Direct access violation");
        } finally {
            pc.outputEnd();
        }
        // Borrows an abort tag from the context's tag pool. The finally below hands it back with
        // reuse, even when the abort exception is thrown.
        Abort abortTag=(Abort)((PageContextImpl)pc)
                .use("lucee.runtime.tag.Abort", "cfabort", 0,
                        "/var/www/html/ucc/f_fed_forum.cfm:1");
        try {
            abortTag.doStartTag();
            // When the end tag returns SKIP_PAGE, an Abort exception of page scope is thrown, so
            // none of the markup below is written for this request.
            if (abortTag.doEndTag() == Tag.SKIP_PAGE) {
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl)pc).reuse(abortTag);
        }
    }
    pc.write("\r\n\r\n");

    // federation menu in the top frame, then <br><font class=ft>#evaluate("application.langc486_#xw#")#</font><br><br>
    pc.outputStart();
    try {
        pc.write("\r\n");
        // <cfif frb1 is not "">
        if ((Operator.compare(pc.us().get(keys[0]), "") == 0 ? false : true)) {
            // The whole menu is one single-quoted JavaScript string assigned to innerHTML of
            // navbar2 in the top window. The string is closed by the final "';</script>" write of
            // this branch, so every piece written in between becomes part of that string.
            pc.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
            pc.write(Caster.toString(pc.us().get(keys[1])));
            pc.write("?");
            // urlPart output is followed directly by "f=" with nothing in between, so any
            // separator the query string needs has to come from url.RANURL itself.
            pc.write(urlPart(pc.urlScope().get(keys[2])));
            pc.write("f=fed_detail ");
            pc.write(Caster.toString(pc.us().get(keys[0])));
            pc.write(">");
            // The label's variable name is built at run time from a fixed prefix plus XW. If XW
            // holds 2, the expression evaluated is application.langc1497_2, so each language needs
            // its own application variable.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1497_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(keys[1])));
            pc.write("?");
            pc.write(urlPart(pc.urlScope().get(keys[2])));
            pc.write("f=fed_list ");
            pc.write(Caster.toString(pc.us().get(keys[0])));
            pc.write(">");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1498_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("</u></a>");
            // <cfif session.menulvl gte 10>
            if ((Operator.compare(pc.sessionScope().get(keys[4]), 10.0) < 0 ? false : true)) {
                pc.write(" &nbsp;.&nbsp; <a href=");
                pc.write(Caster.toString(pc.us().get(keys[1])));
                pc.write("?");
                pc.write(urlPart(pc.urlScope().get(keys[2])));
                pc.write("f=fed_new ");
                pc.write(Caster.toString(pc.us().get(keys[0])));
                pc.write(">");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1499_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("</u></a>");
                // <cfif session.fed is not "">
                if ((Operator.compare(pc.sessionScope().get(keys[5]), "") == 0 ? false : true)) {
                    pc.write(" &nbsp;.&nbsp; <a href=");
                    pc.write(Caster.toString(pc.us().get(keys[1])));
                    pc.write("?");
                    pc.write(urlPart(pc.urlScope().get(keys[2])));
                    pc.write("f=fed_forum ");
                    pc.write(Caster.toString(pc.us().get(keys[0])));
                    pc.write("><u>");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1500_".concat(Caster.toString(pc.us().get(keys[3])))})));
                    pc.write("</u></a> &nbsp;.&nbsp; <a href=");
                    pc.write(Caster.toString(pc.us().get(keys[1])));
                    pc.write("?");
                    pc.write(urlPart(pc.urlScope().get(keys[2])));
                    pc.write("f=fed_leave ");
                    pc.write(Caster.toString(pc.us().get(keys[0])));
                    pc.write(">");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1501_".concat(Caster.toString(pc.us().get(keys[3])))})));
                    pc.write("</u></a>");
                }
            }
            pc.write("';</script>");
        }
        // The heading is written whether or not the menu script was emitted.
        pc.write("\r\n\r\n<br><font class=ft>");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc486_".concat(Caster.toString(pc.us().get(keys[3])))})));
        pc.write("</font><br><br>\r\n");
    } finally {
        pc.outputEnd();
    }
    pc.write("\r\n\r\n");

    // not a member of any federation
    // <cfif session.FED is "">
    if ((Operator.compare(pc.sessionScope().get(keys[5]), "") == 0 ? true : false)) {
        pc.write("\r\n\t");
        
        // <table class=tranbox width=40% cellpadding=5><tr class=tranbox2><td>
        pc.outputStart();
        try {
            pc.write("\r\n<table class=tranbox width=40% cellpadding=5><tr class=tranbox2><td>\r\n<font class=cy>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd172_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("</font><br><img src=");
            // IDIR is used as a prefix to image file names. An IDIR of "img/" yields
            // "img/sp_.gif", so it needs its own trailing separator.
            pc.write(Caster.toString(pc.us().get(keys[6])));
            pc.write("sp_.gif height=5><br>\r\n<font class=fs>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd173_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("\r\n</td></tr></table><br><br>\r\n<table class=tranbox cellpadding=5><tr class=tranbox2><td>\r\n<a href=");
            pc.write(Caster.toString(pc.us().get(keys[1])));
            pc.write("?");
            pc.write(urlPart(pc.urlScope().get(keys[2])));
            pc.write("f=fed_new><img src=");
            pc.write(Caster.toString(pc.us().get(keys[6])));
            pc.write("b_ar.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc487_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("</a><br>\r\n<a href=");
            pc.write(Caster.toString(pc.us().get(keys[1])));
            pc.write("?");
            pc.write(urlPart(pc.urlScope().get(keys[2])));
            pc.write("f=fed_list><img src=");
            pc.write(Caster.toString(pc.us().get(keys[6])));
            pc.write("b_ar.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc488_".concat(Caster.toString(pc.us().get(keys[3])))})));
            pc.write("</a>\r\n</td></tr></table>\r\n\t");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
    } 
    // <cfelse> <!--------- if you are in the forum --------->

    else {
        pc.write("\r\n\r\n");
        
        // <cfif isdefined("url.NEW")>
        if (ParameterExists.call(pc, "url.NEW")) {
            
            // <cfset MAXCHAR=5000><cfoutput>
            pc.us().set(keys[7], Caster.toDouble(5000.0));
            pc.write("\r\n");
            pc.outputStart();
            try {
                // textCounter cuts the textarea to maxlimit characters and otherwise writes the
                // remaining count into the counter field. With a limit of 5000 and 4990 characters
                // typed, the counter shows 10.
                pc.write("\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n<!-- Begin\r\nfunction textCounter(field,cntfield,maxlimit) {\r\nif (field.value.length > maxlimit) field.value = field.value.substring(0, maxlimit);\r\nelse cntfield.value = maxlimit - field.value.length; }\r\n//  End -->\r\n</script>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n<tr class=tb1><form action=\"");
                pc.write(Caster.toString(pc.us().get(keys[1])));
                pc.write("?");
                pc.write(urlPart(pc.urlScope().get(keys[2])));
                // The form posts to f=fed_forum and adds no new parameter of its own. Its submit
                // button is named submitflag, so the post normally lands in the SUBMITFLAG branch.
                pc.write("f=fed_forum\" name=stepform method=post><Td align=center>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc489_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("</td></tr>\r\n<tr class=tb1><td align=center><body onload=\"document.stepform.forum2.focus();\"></body><textarea name=forum2 cols=60 rows=15 onKeyDown=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write(")\"\r\nonKeyUp=\"textCounter(document.stepform.forum2,document.stepform.remLen2,");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write(")\"></textarea><Br>\r\n<input readonly type=\"text\" name=\"remLen2\" size=\"4\" maxlength=\"4\" value=\"");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write("\" class=pic>\r\n");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc490_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("\r\n&nbsp; <font color=gray size=-2><i>(*");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc491_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write(" = ");
                pc.write(Caster.toString(pc.us().get(keys[7])));
                pc.write(" ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc492_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write(")</i></font>\r\n</td></tr>\r\n<tr class=tb1><td align=center><input type=button value=\"");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd174_".concat(Caster.toString(pc.us().get(keys[3])))})));
                // The cancel button only changes location to the forum view, so nothing from the
                // textarea is sent.
                pc.write("\"  onclick=\"document.location='");
                pc.write(Caster.toString(pc.us().get(keys[1])));
                pc.write("?");
                pc.write(urlPart(pc.urlScope().get(keys[2])));
                pc.write("f=fed_forum';\" class=pic> <input type=reset value=\"");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd175_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("\" class=pic> <input type=submit value=\" ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd176_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write(" \" name=submitflag></td></form></tr>\r\n</table></td></tr></table>\r\n<br>&nbsp;<br>\r\n");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        } 
        // <cfelseif isdefined("form.SUBMITFLAG")>
        else if (ParameterExists.call(pc, "form.SUBMITFLAG")) {
            pc.write("\r\n\r\n");
            
            // <CFSET CHECKTEXT=#form.forum2#>
            pc.us().set(keys[8], pc.formScope().get(keys[9]));
            pc.write("\r\n");
            // <cfinclude template="s_forum_checktext.cfm">
            pc.doInclude("s_forum_checktext.cfm", false);
            
            // Copies the checked text back into form.forum2. This happens before the line-break
            // replacement, so the form field keeps raw line breaks and only CHECKTEXT gets <br>
            // tags.
            pc.formScope().set(keys[9], pc.us().get(keys[8]));
            
            // line breaks in CHECKTEXT become <br>
            pc.write("\r\n");
            // Replaces every CRLF pair, so "a\r\nb\r\nc" becomes "a<br>b<br>c". A lone "\n" is not
            // a CRLF pair and stays as it is.
            pc.us().set(keys[8], Replace.call(pc, Caster.toString(pc.us().get(keys[8])), "\r\n", "<br>", "ALL"));
            pc.write("\r\n\r\n");
            pc.outputStart();
            try {
                
                // <cfquery datasource=#DS#>
                Query queryTag=(Query)((PageContextImpl)pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/f_fed_forum.cfm:53");
                try {
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pc.us().get(keys[10]));
                    // SKIP_BODY from the start tag skips body evaluation entirely. In that case no
                    // SQL text is written and the loop never runs.
                    int _cfquery_return = queryTag.doStartTag();
                    if (_cfquery_return != Tag.SKIP_BODY) {
                        pc.initBody(queryTag, _cfquery_return);
                        int _cfquery_do_after;
                        try {
                                  do {
                                      // Stores federation id, user id, the current time and the
                                      // converted text. Only the text value is placed inside
                                      // single quotes, so the other three are written as bare SQL
                                      // values.
                                      pc.write("insert into fed_forum (fid, userid, datetime, name) values (");
                                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                      pc.write(", ");
                                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
                                      pc.write(", ");
                                      // The timestamp is taken when the insert is built, not from
                                      // anything posted.
                                      pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                      pc.write(", '");
                                      pc.writePSQ(Caster.toString(pc.us().get(keys[8])));
                                      pc.write("');");
                                  // The body is written again for each EVAL_BODY_AGAIN from
                                  // doAfterBody. Any other result ends the loop.
                                  _cfquery_do_after=queryTag.doAfterBody();
                                  } while (_cfquery_do_after==IterationTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable _cfquery_t){
                                  // Any Throwable from the body goes to the tag's doCatch, so the
                                  // tag, not this method, decides how a failure is reported.
                                  queryTag.doCatch(_cfquery_t);
                              } 
                              finally {
                                  // A body pushed by initBody is popped only when the start tag
                                  // did not ask for EVAL_BODY_INCLUDE. This keeps the body stack
                                  // balanced on every path.
                                  if (_cfquery_return != Tag.EVAL_BODY_INCLUDE) {
                                      pc.popBody();
                                  }
                                  queryTag.doFinally();
                            }
                    } 
                    // A SKIP_PAGE result from the end tag ends the page the same way the access
                    // guard does.
                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(queryTag);
                }
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");
            
            // <cfoutput>
            pc.outputStart();
            try {
                // The confirmation is written after the insert block returns. A failure inside the
                // body is handed to the tag's doCatch.
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd177_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("<br>&nbsp;<br>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        } 
        // <cfelseif isdefined("url.DID")> <!--- delete if define didl (deletes from forum only)  --->

        else if (ParameterExists.call(pc, "url.DID")) {
            pc.write("\r\n\r\n\t");
            pc.outputStart();
            try {
                
                // <cfquery name=getleader datasource=#DS#>
                Query queryTag=(Query)((PageContextImpl)pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/f_fed_forum.cfm:58");
                try {
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pc.us().get(keys[10]));
                    // Loads the leader of the current federation into getleader. The delete below
                    // compares this value with the session user.
                    queryTag.setName("getleader");
                    int _cfquery_return = queryTag.doStartTag();
                    if (_cfquery_return != Tag.SKIP_BODY) {
                        pc.initBody(queryTag, _cfquery_return);
                        int _cfquery_do_after;
                        try {
                                  do {
                                      pc.write("select leader from fed where id=");
                                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                  _cfquery_do_after=queryTag.doAfterBody();
                                  } while (_cfquery_do_after==IterationTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable _cfquery_t){
                                  queryTag.doCatch(_cfquery_t);
                              } 
                              finally {
                                  if (_cfquery_return != Tag.EVAL_BODY_INCLUDE) {
                                      pc.popBody();
                                  }
                                  queryTag.doFinally();
                            }
                    } 
                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc)
                            .reuse(queryTag);
                }
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t"); 
            // Any DID that fails IsNumeric or contains a space is replaced by 0 before it enters
            // the delete. "12" stays as it is, while "abc" and "1 2" both become 0.
            if ((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[12])), "NO")==0) || (Operator.ct(pc.urlScope().get(keys[12]),  " "))) {
                pc.urlScope().set(keys[12], Caster.toDouble(0.0));
            }
            pc.write("\r\n\t");
            pc.outputStart();
            try {
                
                // <cfquery datasource=#DS#>
                Query queryTag=(Query)((PageContextImpl)pc)
                        .use("lucee.runtime.tag.Query", "cfquery", 0,
                                "/var/www/html/ucc/f_fed_forum.cfm:61");
                try {
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pc.us().get(keys[10]));
                    int _cfquery_return = queryTag.doStartTag();
                    if (_cfquery_return != Tag.SKIP_BODY) {
                        pc.initBody(queryTag, _cfquery_return);
                        int _cfquery_do_after;
                        try {
                                  do {
                                      // The fid condition limits the delete to posts of the user's
                                      // own federation.
                                      pc.write("delete from fed_forum where id=");
                                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[12])));
                                      pc.write(" and fid=");
                                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                      pc.write(" ");
                                      
                                      // <cfif getleader.leader neq session.userid>and userid=#session.userid#;</cfif>
                                      if ((Operator.compare(pc.get(pc.us().getCollection(keys[13]),keys[14]), pc.sessionScope().get(keys[11])) == 0 ? false : true)) {
                                          pc.write("and userid=");
                                          pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
                                          pc.write(";");
                                      } 
                                  _cfquery_do_after=queryTag.doAfterBody();
                                  } while (_cfquery_do_after==IterationTag.EVAL_BODY_AGAIN);
                              }
                              catch(Throwable _cfquery_t){
                                  queryTag.doCatch(_cfquery_t);
                              } 
                              finally {
                                  if (_cfquery_return != Tag.EVAL_BODY_INCLUDE) {
                                      pc.popBody();
                                  }
                                  queryTag.doFinally();
                            }
                    } 
                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc)
                            .reuse(queryTag);
                }
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\t");
            
            // <cfoutput>
            pc.outputStart();
            try {
                // The message is written after the delete completes, whether or not a row matched.
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd178_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("<br>&nbsp;<BR>");
            } finally {
                pc.outputEnd();
            }
            pc.write("\r\n");
        } 
        // </cfif>

        pc.write("\r\n\r\n");
        // Runs for every member request after whichever action ran, so the list always reflects an
        // insert or delete made just before.
        pc.outputStart();
        try {
            
            // <cfquery NAME=getforum datasource=#DS#>
            Query queryTag=(Query)((PageContextImpl)pc)
                    .use("lucee.runtime.tag.Query", "cfquery", 0,
                            "/var/www/html/ucc/f_fed_forum.cfm:66");
            try {
                queryTag.hasBody(true);
                queryTag.setDatasource(pc.us().get(keys[10]));
                queryTag.setName("getforum");
                int _cfquery_return = queryTag.doStartTag();
                if (_cfquery_return != Tag.SKIP_BODY) {
                    pc.initBody(queryTag, _cfquery_return);
                    int _cfquery_do_after;
                    try {
                              do {
                                  // usernic comes from a subquery on the user table matched by the
                                  // row's userid. It is read by name in the listing loop.
                                  pc.write("\r\nselect id, name, datetime, userid, (select nic from `user` where id=userid)\r\nas usernic\r\nfrom fed_forum\r\nwhere fid=");
                                  pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[5])));
                                  pc.write("\r\n");
                                  
                                  // <cfif isdefined("url.LID") AND IsNumeric(url.LID) and url.LID does not contain ' '> and id<#url.LID#</cfif>
                                  if (ParameterExists.call(pc, "url.LID") && IsNumeric.call(pc, pc.urlScope().get(keys[15])) && Operator.nct(pc.urlScope().get(keys[15]),  " ")) {
                                      pc.write(" and id<");
                                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
                                  } 
                                  // Ordering by id descending puts the newest posts first. The
                                  // LIMIT is 2 under the posting form and 10 otherwise.
                                  pc.write("\r\norder by id desc LIMIT ");
                                  
                                  // <cfif isdefined("url.NEW")>2<cfelse>10</cfif>
                                  if (ParameterExists.call(pc, "url.NEW")) {
                                      pc.write("2");
                                  } else {
                                      pc.write("10");
                                  } 
                                  pc.write(";\r\n");
                              _cfquery_do_after=queryTag.doAfterBody();
                              } while (_cfquery_do_after==IterationTag.EVAL_BODY_AGAIN);
                          }
                          catch(Throwable _cfquery_t){
                              queryTag.doCatch(_cfquery_t);
                          } 
                          finally {
                              if (_cfquery_return != Tag.EVAL_BODY_INCLUDE) {
                                  pc.popBody();
                              }
                              queryTag.doFinally();
                        }
                } 
                if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc)
                        .reuse(queryTag);
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        
        // <cfoutput>
        pc.outputStart();
        try {
            pc.write("\r\n<table width=90%><tr><Td>\r\n\r\n");
            
            // <cfif isdefined("url.NEW") is "NO">
            if ((Operator.compare(ParameterExists.call(pc, "url.NEW"), "NO") == 0 ? true : false)) {
                pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td> &nbsp; <a href=\"");
                pc.write(Caster.toString(pc.us().get(keys[1])));
                pc.write("?");
                pc.write(urlPart(pc.urlScope().get(keys[2])));
                pc.write("f=fed_forum&new=1\">");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc493_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("</a> &nbsp; </td></tr>\r\n</table></td></tr></table>\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[6])));
                pc.write("sp_.gif width=1 height=1><br>\r\n");
            } 
            pc.write("\r\n\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=5 border=0 width=100% class=trb>\r\n");
            
            // <cfif getforum.recordcount is 0>
            if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[16])), 0.0) == 0 ? true : false)) {
                pc.write("\r\n<tr class=tb1><td align=center colspan=2>&nbsp;<br>");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc494_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("<br>&nbsp;</td></tr>\r\n");
            } 
            // <cfelse>
            else {
                pc.write("\r\n");
                
                // <cfloop query="getforum">
                {
                    // Keeps the query's current row for this context id, so the finally below can
                    // put the cursor back after the loop.
                    final lucee.runtime.type.Query _cfloop_query=pc.getQuery("getforum");
                    int _cfloop_cid=pc.getId();
                    int _cfloop_oldrow=_cfloop_query.getCurrentrow(_cfloop_cid);
                    // An empty query skips the loop, its addQuery and its cleanup entirely.
                    if(_cfloop_query.getRecordcount()>0) {
                          int _cfloop_from=1;
                                  NumberIterator _cfloop_it=NumberIterator.load(_cfloop_from,_cfloop_query.getRecordcount());
                          // Adding the query to the variables scope makes unqualified names such
                          // as datetime, usernic, id and name resolve to the current row's
                          // columns. The finally removes it again.
                          pc.us().addQuery(_cfloop_query);
                          int _cfloop_row=_cfloop_from-1;
                          try {
                          // The loop steps from row 1 to recordcount and stops as soon as go
                          // cannot move to the iterator's current row.
                          while(_cfloop_it.isValid(_cfloop_row+1) && (_cfloop_query.go(_cfloop_it.current(), _cfloop_cid))) {
                                  _cfloop_row=_cfloop_it.current();
                              
                              // <cfif DateDiff("d", "#datetime#", now()) gt 1> <cfset tempdate="#DateDiff("d", "#datetime#", now())# days ago">
                              if ((Operator.compare(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(keys[17]), pc.getTimeZone()), Now.call(pc)), 1.0) > 0 ? true : false)) {
                                  pc.us().set(keys[18], Caster.toString(Caster.toRef(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(keys[17]), pc.getTimeZone()), Now.call(pc)))).concat(" days ago"));
                              } else {
                                  pc.us().set(keys[18], Caster.toString(Caster.toRef(DateDiff.call(pc, "h", Caster.toDate(pc.us().get(keys[17]), pc.getTimeZone()), Now.call(pc)))).concat(" hours ago"));
                              } 
                              pc.write("\r\n<tr class=tb1 valign=top><td width=1% nowrap align=center>&nbsp;");
                              
                              // <cfif usernic is not ""> #usernic# <cfelse> ##userid# </cfif>
                              if ((Operator.compare(pc.us().get(keys[19]), "") == 0 ? false : true)) {
                                  pc.write(Caster.toString(pc.us().get(keys[19])));
                              } else {
                                  pc.write("#");
                                  pc.write(Caster.toString(pc.us().get(keys[11])));
                              } 
                              pc.write("&nbsp;<a href=\"");
                              pc.write(Caster.toString(pc.us().get(keys[1])));
                              pc.write("?");
                              pc.write(urlPart(pc.urlScope().get(keys[2])));
                              // A delete link is written on every row. Whether the delete removes
                              // anything is decided by the query in the DID branch.
                              pc.write("f=fed_forum&did=");
                              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                              pc.write("\"><img src=");
                              pc.write(Caster.toString(pc.us().get(keys[6])));
                              pc.write("letter_d.gif></a><br><font class=fsg>");
                              pc.write(Caster.toString(pc.us().get(keys[18])));
                              pc.write("</td><td class=fs>");
                              // NAME holds the text stored by the insert, with line breaks already
                              // turned into <br>. It is written as it is, so those breaks render.
                              pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                              pc.write("</td></tr>\r\n");
                              
                              // <cfset templid=id>
                              pc.us().set(keys[20], pc.us().get(KeyConstants._ID));
                              pc.write("\r\n");
                          }
                          } finally {
                          // Restores the saved row, removes the query from the variables scope and
                          // returns the iterator to its pool, even if a row throws.
                          _cfloop_query.go(_cfloop_oldrow, _cfloop_cid);
                          pc.us().removeQuery();
                          NumberIterator.release(_cfloop_it);
                          }
                      } 
                }
                pc.write("\r\n");
            } 
            pc.write("\r\n</table></td></tr></table>\r\n");
            
            // <cfif isdefined("TEMPLID")>
            if (ParameterExists.call(pc, "TEMPLID")) {
                pc.write("\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[6])));
                pc.write("sp_.gif width=2><bR>\r\n<table cellspacing=0 cellpadding=0 align=right><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1>");
                
                // <cfif isdefined("url.LID")> back link
                if (ParameterExists.call(pc, "url.LID")) {
                    pc.write("<td> &nbsp; <a href=\"javascript:history.go(-1);\">");
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc495_".concat(Caster.toString(pc.us().get(keys[3])))})));
                    pc.write("</a> &nbsp; </td>");
                } 
                pc.write("<td> &nbsp; <a href=\"");
                pc.write(Caster.toString(pc.us().get(keys[1])));
                pc.write("?");
                pc.write(urlPart(pc.urlScope().get(keys[2])));
                // Passing the smallest listed id as lid makes the next request list only posts
                // with smaller ids, giving the next older page.
                pc.write("f=fed_forum&lid=");
                pc.write(Caster.toString(pc.us().get(keys[20])));
                pc.write("\">");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc496_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("</a> &nbsp; </td></tr></table></td></tr></table>\r\n");
            } 
            pc.write("\r\n</td></tr></table>\r\n\r\n\r\n");
            
            // <cfif getforum.recordcount is not 0>
            if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[16])), 0.0) == 0 ? false : true)) {
                pc.write("\r\n&nbsp;<br>\r\n<table width=500><tr><td>\r\n");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc497_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write(":<br>\r\n<img src=");
                pc.write(Caster.toString(pc.us().get(keys[6])));
                pc.write("letter_d.gif> ");
                pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd179_".concat(Caster.toString(pc.us().get(keys[3])))})));
                pc.write("\r\n</td></tr></table>\r\n");
            } 
            pc.write("\r\n");
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
    } 
    pc.write("\r\n"); 

        return null;
	}

	/**
	 * No user-defined functions exist in this page, so there is nothing to dispatch to and null is
	 * returned for any index.
	 */
	@Override
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
		return null;
	}

	/**
	 * No thread bodies are defined, so this does nothing for any index.
	 */
	@Override
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	/**
	* this page defines no functions, the given default value is returned unchanged
	* @param pc
	* @param udfIndex
	* @param argIndex
	* @param defaultValue 
	* @return the default value
	* @throws PageException
	*/
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		// No argument defaults exist here, so the caller's fallback value is returned unchanged.
		return defaultValue;
	}

	/**
	 * Percent-encodes a value for placement in an href. The value is turned into a string and then
	 * into UTF-8 bytes, and each byte is handled on its own. "a b" becomes "a%20b", and "é", which
	 * is the two bytes C3 A9, becomes "%C3%A9".
	 */
	static String urlPart(Object value) throws PageException {
		byte[] bytes = Caster.toString(value).getBytes(StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder(bytes.length);
		for (byte b : bytes) {
			// Masking with 0xFF turns the signed byte into 0 to 255. Bytes of multi-byte
			// characters therefore land above 127, match none of the kept ranges and are encoded.
			char c = (char) (b & 0xFF);
			// ASCII letters, digits and "-_.~=&%+" pass through. Keeping '=', '&' and '%' leaves a
			// query string such as "s=1&t=2" or an already-encoded "x%20y" unchanged.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~=&%+".indexOf(c) >= 0) {
				sb.append(c);
			} else {
				// Writes the byte as '%' and two uppercase hex digits, so a tab becomes "%09".
				sb.append(String.format("%%%02X", b & 0xFF));
			}
		}
		return sb.toString();
	}

	/**
	 * Builds the key array once per instance from fixed names. Entries are interned, so equal
	 * names share one key object across pages.
	 */
	private final void initKeys() {
		keys=new Collection.Key[]{
				KeyImpl.intern("FRB1"),
				KeyImpl.intern("FRF"),
				KeyImpl.intern("RANURL"),
				KeyImpl.intern("XW"),
				KeyImpl.intern("MENULVL"),
				KeyImpl.intern("FED"),
				KeyImpl.intern("IDIR"),
				KeyImpl.intern("MAXCHAR"),
				KeyImpl.intern("CHECKTEXT"),
				KeyImpl.intern("FORUM2"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("USERID"),
				KeyImpl.intern("DID"),
				KeyImpl.intern("GETLEADER"),
				KeyImpl.intern("LEADER"),
				KeyImpl.intern("LID"),
				KeyImpl.intern("GETFORUM"),
				KeyImpl.intern("DATETIME"),
				KeyImpl.intern("TEMPDATE"),
				KeyImpl.intern("USERNIC"),
				KeyImpl.intern("TEMPLID")
		};
	}
}
