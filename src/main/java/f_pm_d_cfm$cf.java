import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class f_pm_d_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    private Key[] keys;
    private CIPage[] subs;

    public f_pm_d_cfm$cf(PageSource pageSource) {
        initKeys();
        imports=new ImportDefintion[0];
        this.udfs=new UDFProperties[0];
        setPageSource(pageSource);
    }
    public long getVersion() {return -3667992527742311643L;}
    public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    public long getSourceLastModified() {return 1584228949652L;}
    public long getSourceLength() {return 5965L;}

    public long getCompileTime() {return 1586429178708L;}
    public int getHash(){return 1385064679;}

    public Object call(PageContext pageContext) throws Throwable {
        PageContext mp=pageContext;
        mp.outputStart();
        try {

            mp.write("<font class=ft>");
            mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1775_"+Caster.toString(mp.us().get(keys[0]))})));
            mp.write(" - ");
            if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1776_"+Caster.toString(mp.us().get(keys[0]))})));
            }
            else if((Operator.compare(mp.urlScope().get(keys[1]),1.0D)==0)){

                mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1777_"+Caster.toString(mp.us().get(keys[0]))})));
            }
            else if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)==0)){

                mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1778_"+Caster.toString(mp.us().get(keys[0]))})));
            }
            mp.write("</font><br><br>");
        }
        finally{
            mp.outputEnd();
        }
         
        mp.write("\r\n\r\n");
        if((((IsNumeric.call(mp,mp.urlScope().get(KeyConstants._ID))&&Operator.nct(mp.urlScope().get(KeyConstants._ID),",")))&&Operator.nct(mp.urlScope().get(KeyConstants._ID),"."))&&Operator.nct(mp.urlScope().get(KeyConstants._ID)," ")){

            mp.write("\r\n\r\n");
            mp.outputStart();
            try {

                Query selectQuery = (Query)((PageContextImpl)mp).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_d.cfm:5");
                try{
                 
                  selectQuery.hasBody(true);

                  //attr datasource
                  selectQuery.setDatasource(mp.us().get(keys[2]));

                  //attr name
                  selectQuery.setName("getmsg");

                  int algnQ=selectQuery.doStartTag();
                  if(algnQ!=Tag.SKIP_BODY) {
                      mp.initBody(selectQuery,algnQ);
                      try{

                          do{

                            mp.write("select id, newflag, replyflag, datetime, detail, userfrom, (select nic from `user` where id=userfrom) as userfromowner, userto, (select nic from `user` where id=userto) as usertoowner from user_pm where id=");
                            mp.writePSQ(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                            mp.write(" LIMIT 0,1");
                        
                          }
                          while((selectQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN));

                      }
                      catch(Throwable t){
                          selectQuery.doCatch(t);
                      }
                      finally{

                          if(algnQ!=Tag.EVAL_BODY_INCLUDE)
                              mp.popBody();
                          selectQuery.doFinally();
                      }
                  }
                  if(selectQuery.doEndTag()==Tag.SKIP_PAGE)
                      throw Abort.newInstance(0);
                }
                finally {
                    ((PageContextImpl)mp).reuse(selectQuery);
                 }
            }
            finally{
                mp.outputEnd();
            }
             
            mp.write("\r\n\r\n");
            // only the sender or the recipient may view the message
            if((((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[4]),mp.sessionScope().get(keys[5]))==0)||(Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[6]),mp.sessionScope().get(keys[5]))==0))==true)){

                mp.write("\r\n\t");
                if(((ParameterExists.call(mp,"url.NF")==Caster.toBooleanValue(true))&&(Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[7]),1.0D)==0))&&(Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[6]),mp.sessionScope().get(keys[5]))==0)){

                    mp.write("\r\n\t\t");
                    mp.outputStart();
                    try {

                        Query updateQuery = (Query)((PageContextImpl)mp).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_d.cfm:9");
                        try{
                         
                          updateQuery.hasBody(true);

                          //attr datasource
                          updateQuery.setDatasource(mp.us().get(keys[2]));

                          int algnQ=updateQuery.doStartTag();
                          if(algnQ!=Tag.SKIP_BODY) {
                              mp.initBody(updateQuery,algnQ);
                              try{

                                  do{

                                    mp.write("update user_pm set newflag=0 where id=");
                                    mp.writePSQ(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                                
                                  }
                                  while((updateQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN));

                              }
                              catch(Throwable t){
                                  updateQuery.doCatch(t);
                              }
                              finally{

                                  if(algnQ!=Tag.EVAL_BODY_INCLUDE)
                                      mp.popBody();
                                  updateQuery.doFinally();
                              }
                          }
                          if(updateQuery.doEndTag()==Tag.SKIP_PAGE)
                              throw Abort.newInstance(0);
                        }
                        finally {
                            ((PageContextImpl)mp).reuse(updateQuery);
                         }
                    }
                    finally{
                        mp.outputEnd();
                    }
                     
                    mp.write("\r\n\t");
                }
                mp.write("\r\n\r\n\t");
                mp.us().set(keys[8],mp.get(mp.us().getCollection(keys[3]),KeyConstants._DETAIL));
                mp.write("\r\n\t");
                if((Operator.ct(mp.us().get(keys[8]),"\r\n"))){

                    mp.us().set(keys[8],Replace.call(mp,Caster.toString(mp.us().get(keys[8])),"\r\n","<br>","ALL"));
                }
                mp.write("\r\n\t");
                if((Operator.ct(mp.us().get(keys[8]),"<n>"))){

                    mp.us().set(keys[8],Replace.call(mp,Caster.toString(mp.us().get(keys[8])),"<n>","<br><img src="+Caster.toString(mp.us().get(keys[9]))+"sp_.gif height=2><br><img src="+Caster.toString(mp.us().get(keys[9]))+"l_gray2.gif><br><img src="+Caster.toString(mp.us().get(keys[9]))+"sp_.gif height=2><br><font class=co>","ALL"));
                }
                mp.write("\r\n\t");
                if((Operator.ct(mp.us().get(keys[8]),"</n>"))){

                    mp.us().set(keys[8],Replace.call(mp,Caster.toString(mp.us().get(keys[8])),"</n>","</font>","ALL"));
                }
                mp.write("\r\n\t");
                mp.outputStart();
                try {

                    mp.write("\r\n<table width=490><tr class=fs><td><font class=tb0>");
                    mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[10])));
                    mp.write("</font> ");
                    if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[7]),1.0D)==0)){

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langd281_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[11]),1.0D)==0)){

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langd282_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    else{

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langd283_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    mp.write("</td><td align=right>\r\n");
                    if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                        mp.write("<a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm_p&box=");
                        mp.write(attrValue(mp.urlScope().get(keys[1])));
                        mp.write("&id=");
                        mp.write(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                        mp.write("&type=reply>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1779_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</a> &nbsp; | &nbsp; <a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm_p&box=");
                        mp.write(attrValue(mp.urlScope().get(keys[1])));
                        mp.write("&id=");
                        mp.write(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                        mp.write("&type=forward>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1780_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</a> &nbsp; | &nbsp;");
                    }
                    mp.write(" <a href=\"");
                    mp.write(Caster.toString(mp.us().get(keys[12])));
                    mp.write("?");
                    mp.write(attrValue(mp.urlScope().get(keys[13])));
                    mp.write("f=pm&box=");
                    mp.write(attrValue(mp.urlScope().get(keys[1])));
                    mp.write("\">");
                    mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1781_"+Caster.toString(mp.us().get(keys[0]))})));
                    mp.write(" ");
                    if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1782_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(mp.urlScope().get(keys[1]),1.0D)==0)){

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1783_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    else if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)==0)){

                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1784_"+Caster.toString(mp.us().get(keys[0]))})));
                    }
                    mp.write("</a> ");
                    if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                        mp.write("&nbsp; | &nbsp; <a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm&del=x&box=");
                        mp.write(attrValue(mp.urlScope().get(keys[1])));
                        mp.write("&id=");
                        mp.write(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                        mp.write(">");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1785_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</a>");
                    }
                    mp.write("\r\n</td></tr></table>\r\n<table class=tranbox cellpadding=10 width=500><tr class=tranbox2><td>\r\n\r\n<table cellpadding=0 cellspacing=0 width=100%>\r\n<tr><td align=right width=1% nowrap>&nbsp;");
                    if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)==0)){

                        mp.write("<font class=co>");
                    }
                    mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1786_"+Caster.toString(mp.us().get(keys[0]))})));
                    mp.write(" :&nbsp;</td><td width=1% nowrap>");
                    if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)==0)){

                        mp.write("<font class=co>");
                    }
                    mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[10])));
                    mp.write("</td><td width=1% nowrap>");
                    if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)==0)){

                        mp.write("&nbsp; <a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm_add&add=");
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[6])));
                        mp.write("><img src=");
                        mp.write(Caster.toString(mp.us().get(keys[9])));
                        mp.write("pm_add.gif alt=\"");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1787_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("\"></a> &nbsp; <a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm_ban&add=");
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[6])));
                        mp.write("><img src=");
                        mp.write(Caster.toString(mp.us().get(keys[9])));
                        mp.write("pm_ban.gif alt=\"");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1788_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("\"></a>");
                    }
                    mp.write(" ");
                    if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[6]),mp.sessionScope().get(keys[5]))!=0)){

                        mp.write(" &nbsp; <a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=mi_intel&eid=");
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[6])));
                        mp.write(" ");
                        mp.write(Caster.toString(mp.us().get(keys[14])));
                        mp.write("><img src=");
                        mp.write(Caster.toString(mp.us().get(keys[9])));
                        mp.write("letter_v.gif></a> ");
                        if((Operator.compare(mp.sessionScope().get(keys[15]),2.0D)>=0)){

                            mp.write(" &nbsp; <a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                            mp.write(Caster.toString(mp.applicationScope().get(keys[16])));
                            mp.write("&uid=");
                            mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[6])));
                            mp.write(" target=_blank class=fs>");
                            mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1792_"+Caster.toString(mp.us().get(keys[0]))})));
                            mp.write("</a>");
                        }
                    }
                    mp.write("</td><td align=right width=99% class=fs><font class=cg>");
                    mp.write(TimeFormat.call(mp,mp.get(mp.us().getCollection(keys[3]),keys[17]),"hh:mm tt"));
                    mp.write("</font> ");
                    mp.write(DateFormat.call(mp,mp.get(mp.us().getCollection(keys[3]),keys[17]),"dd/mm/yy"));
                    mp.write("</td></tr>\r\n<tr><td align=right nowrap>&nbsp;");
                    if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                        mp.write("<font class=co>");
                    }
                    mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1789_"+Caster.toString(mp.us().get(keys[0]))})));
                    mp.write(":&nbsp;</td><td nowrap>");
                    if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[4]),0.0D)==0)){

                        mp.write("<font class=cy>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1790_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</font>");
                    }
                    else if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[4]),1.0D)==0)){

                        mp.write("<font class=cy>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1791_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</font>");
                    }
                    else if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[18]),"")==0)){

                        mp.write("<font class=cg>u");
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[4])));
                        mp.write("</font>");
                    }
                    else{

                        if((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)){

                            mp.write("<font class=co>");
                        }
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[18])));
                        mp.write("</td><td colspan=2> ");
                        if((Operator.compare(mp.urlScope().get(keys[1]),9.0D)!=0)){

                            mp.write("&nbsp; <a href=");
                            mp.write(Caster.toString(mp.us().get(keys[12])));
                            mp.write("?");
                            mp.write(attrValue(mp.urlScope().get(keys[13])));
                            mp.write("f=pm_add&add=");
                            mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[4])));
                            mp.write("><img src=");
                            mp.write(Caster.toString(mp.us().get(keys[9])));
                            mp.write("pm_add.gif alt=\"");
                            mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1787_"+Caster.toString(mp.us().get(keys[0]))})));
                            mp.write("\"></a> &nbsp; <a href=");
                            mp.write(Caster.toString(mp.us().get(keys[12])));
                            mp.write("?");
                            mp.write(attrValue(mp.urlScope().get(keys[13])));
                            mp.write("f=pm_ban&add=");
                            mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[4])));
                            mp.write("><img src=");
                            mp.write(Caster.toString(mp.us().get(keys[9])));
                            mp.write("pm_ban.gif alt=\"");
                            mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1788_"+Caster.toString(mp.us().get(keys[0]))})));
                            mp.write("\"></a> ");
                            if((Operator.compare(mp.get(mp.us().getCollection(keys[3]),keys[4]),mp.sessionScope().get(keys[5]))!=0)){

                                mp.write(" &nbsp; <a href=");
                                mp.write(Caster.toString(mp.us().get(keys[12])));
                                mp.write("?");
                                mp.write(attrValue(mp.urlScope().get(keys[13])));
                                mp.write("f=mi_intel&eid=");
                                mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[4])));
                                mp.write(" ");
                                mp.write(Caster.toString(mp.us().get(keys[14])));
                                mp.write("><img src=");
                                mp.write(Caster.toString(mp.us().get(keys[9])));
                                mp.write("letter_v.gif></a>");
                            }
                        }
                    }
                    mp.write(" ");
                    if((Operator.compare(mp.sessionScope().get(keys[15]),2.0D)>=0)){

                        mp.write(" &nbsp; <a href=http://www.portal.example/prilenex/i.cfm?&3633&f=admin_user2&game=");
                        mp.write(Caster.toString(mp.applicationScope().get(keys[16])));
                        mp.write("&uid=");
                        mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[4])));
                        mp.write(" target=_blank class=fs>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1792_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</a>");
                    }
                    mp.write("</td></tr>\r\n</table>\r\n<br><img src=");
                    mp.write(Caster.toString(mp.us().get(keys[9])));
                    mp.write("l_gray2.gif height=1 width=460><br><br>\r\n<font class=co>");
                    mp.write(Caster.toString(mp.get(mp.us().getCollection(keys[3]),keys[18])));
                    mp.write("</font> : ");
                    mp.write(Caster.toString(mp.us().get(keys[8])));
                    mp.write("\r\n</td></tr></table>\r\n\t\t");
                    if(((Operator.compare(mp.urlScope().get(keys[1]),0.0D)==0)||(Operator.compare(mp.urlScope().get(keys[1]),1.0D)==0))){

                        mp.write("\r\n<table width=490><tr><td class=fs><font class=cg>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langd284_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</font></td><td align=right>\r\n<a href=");
                        mp.write(Caster.toString(mp.us().get(keys[12])));
                        mp.write("?");
                        mp.write(attrValue(mp.urlScope().get(keys[13])));
                        mp.write("f=pm_r&id=");
                        mp.write(Caster.toString(mp.urlScope().get(KeyConstants._ID)));
                        mp.write("&box=");
                        mp.write(attrValue(mp.urlScope().get(keys[1])));
                        mp.write("><font class=fsg><u>");
                        mp.write(Caster.toString(Evaluate.call(mp,new Object[]{"application.langc1793_"+Caster.toString(mp.us().get(keys[0]))})));
                        mp.write("</u></font></a>\r\n</td></tr></table>\r\n\t\t");
                    }
                    mp.write("\r\n\t");
                }
                finally{
                    mp.outputEnd();
                }
                mp.write("\r\n");
            }
            mp.write("\r\n\r\n");
        }
        mp.write("\r\n");
        return null;
    }
    public Object udfCall(PageContext pageContext,UDF udf,int udfIndex) throws Throwable{
        return null;
    }
    public void threadCall(PageContext pageContext,int threadIndex) throws Throwable{
     
    }
    public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue){
        return defaultValue;
    }
    private static String attrValue(Object value) throws PageException{
        String str=Caster.toString(value);
        StringBuilder sb=new StringBuilder(str.length());
        for(int i=0;i<str.length();i++){
            char c=str.charAt(i);
            switch(c){
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '`': sb.append("&#96;"); break;
                case ' ': case '\t': case '\n': case '\f': case '\r':
                    sb.append(String.format("%%%02X",(int)c)); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    private final void initKeys(){
        keys=new Key[] {
            KeyImpl.intern("XW"),
            KeyImpl.intern("BOX"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("GETMSG"),
            KeyImpl.intern("USERFROM"),
            KeyImpl.intern("USERID"),
            KeyImpl.intern("USERTO"),
            KeyImpl.intern("NEWFLAG"),
            KeyImpl.intern("PM_DETAIL"),
            KeyImpl.intern("IDIR"),
            KeyImpl.intern("USERTOOWNER"),
            KeyImpl.intern("REPLYFLAG"),
            KeyImpl.intern("FRF"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("FRB2"),
            KeyImpl.intern("ADMINFLAG"),
            KeyImpl.intern("SERVER_TYPE"),
            KeyImpl.intern("DATETIME"),
            KeyImpl.intern("USERFROMOWNER")
        };
    }
}
