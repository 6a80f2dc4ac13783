<?xml version="1.0" encoding="UTF-8"?>
<!-- Lucee web context settings of the game. server.Start copies this file into the web context directory
     and fills in each placeholder from the system property it names (defaults in server.Start). -->
<cfLuceeConfiguration version="5.2">
	<mappings>
		<mapping virtual="/" archive="${pages.jar}" primary="archive" inspect-template="never" toplevel="true" readonly="true" trusted="true"/>
		<mapping virtual="/types" physical="{lucee-server}/context/admin/dbdriver/types" primary="physical" inspect-template="once" readonly="true"/>
	</mappings>
	<custom-tag>
		<mapping archive="${pages.jar}" primary="archive" inspect-template="never" trusted="true"/>
	</custom-tag>
	<data-sources>
		<data-source name="ucc" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="ucc" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
		<data-source name="gcc" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="gcc" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
		<data-source name="ucc_log" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="ucc_log" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
		<data-source name="uc_log" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="ucc_log" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
		<data-source name="uc_log_old" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="ucc_log" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
		<data-source name="you4" class="com.mysql.cj.jdbc.Driver" bundle-name="com.mysql.cj" bundle-version="8.0.33" dbdriver="MySQL" dsn="jdbc:mysql://{host}:{port}/{database}" host="${db.host}" port="${db.port}" database="ucc" username="${db.user}" password="${db.password}" custom="useUnicode=true&amp;characterEncoding=UTF8&amp;allowMultiQueries=true&amp;useSSL=false&amp;allowPublicKeyRetrieval=true&amp;sessionVariables=sql_mode%3D'NO_ENGINE_SUBSTITUTION'&amp;jdbcCompliantTruncation=false" allow="511" blob="false" clob="false" connectionTimeout="1" validate="false"/>
	</data-sources>
	<mail>
		<server smtp="${smtp.host}" port="${smtp.port}" username="" password="" life="1" idle="1"/>
	</mail>
</cfLuceeConfiguration>
