mvn -B -q package
rm -rf plugins
c=plugins/AntiSpammer
mkdir -p $c
echo interval: 9 >$c/config.yml
(echo b: x
timeout 60 sh -c 'until grep -q "<b>" plugins/o;do sleep 1;done'
printf 'b: x\na: x\na: x\nb: /antispam reload\n'
echo interval: 0 >$c/config.yml
printf 'a: /antispam reload\nb: y\n')|mvn -B -q exec:java -Dexec.mainClass=org.bukkit.Server -Dexec.args=a>plugins/o
[ "$(grep '^[[<][ab]' plugins/o|cut -c1-7|tr -d '\n')" = '<b> x[b] §c<a> x<a> x[b] §c[a] §a<b> y' ]
