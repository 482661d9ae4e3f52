/* 工作台自定义脚本：在 config.js 之后加载，可向 angular 模块 'swb' 添加指令等。
   配置项 plugins_securityworkbench_customDirective 可指向其他 classpath 文件。 */
