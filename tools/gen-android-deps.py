#!/usr/bin/env python3
"""Dev-time: flattens the closure of deps/pom.xml into android-libs/pom.xml (compile) and
android-test-libs/pom.xml (test), one artifact each with the real type and *:* exclusions.
androidx POMs name AARs as jars and pin exact ranges, so Maven's own resolution can't be used:
this runs dependency:tree (collect only), pins the highest version seen of each artifact (and the
aligned version of the groups below) in deps/pom.xml, and iterates until stable. Run after a change
to deps/pom.xml; the normal build never runs it."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.path.join(ROOT, 'deps', 'pom.xml')
M2 = os.path.expanduser('~/.m2/repository')
ALIGN = {'androidx.compose.ui': '1.10.5', 'androidx.compose.foundation': '1.10.5', 'androidx.compose.runtime': '1.10.5',
         'androidx.compose.animation': '1.10.5', 'androidx.compose.material': '1.10.5',
         'androidx.compose.material3': '1.4.0', 'androidx.lifecycle': '2.9.4', 'androidx.navigation': '2.9.4',
         'androidx.activity': '1.10.1', 'androidx.room': '2.8.4', 'androidx.appcompat': '1.6.1',
         'androidx.savedstate': '1.3.2', 'androidx.collection': '1.5.0',
         'org.jetbrains.kotlin': '2.2.21'}
KEEP = {('androidx.compose.material', 'material-icons-extended-android'): '1.7.8',
        ('androidx.compose.material', 'material-icons-core-android'): '1.7.8',
        ('androidx.compose.material', 'material-icons-core'): '1.7.8',
        ('androidx.compose.ui', 'ui-test-junit4-android'): '1.9.3', ('androidx.compose.ui', 'ui-test-android'): '1.9.3',
        ('androidx.compose.ui', 'ui-test'): '1.9.3', ('androidx.compose.ui', 'ui-test-junit4'): '1.9.3',
        ('androidx.compose.ui', 'ui-test-manifest'): '1.9.3',
        ('androidx.core', 'core'): '1.16.0', ('androidx.core', 'core-ktx'): '1.16.0'}


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def pinned_version(g, a, seen):
    if (g, a) in KEEP:
        return KEEP[(g, a)]
    if g in ALIGN:
        return ALIGN[g]
    return max(seen, key=vkey)


def write_pins(pins):
    text = open(DEPS).read()
    body = ''.join(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>\n'
                   for (g, a), v in sorted(pins.items()) for t in ('', '<type>aar</type>'))
    text = re.sub(r'(<!-- GENERATED pins begin -->\n).*?(\s*<!-- GENERATED pins end -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), text, flags=re.S)
    open(DEPS, 'w').write(text)


def tree():
    out = subprocess.run(['mvn', '-B', '-f', DEPS, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose'],
                         capture_output=True, text=True).stdout
    return out


def main():
    pins = {}
    text = open(DEPS).read()
    for g, a, v in re.findall(r'<!-- GENERATED pins begin -->(.*)<!-- GENERATED pins end -->', text, re.S) and \
            re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version></dep',
                       text.split('GENERATED pins begin')[1].split('GENERATED pins end')[0]) or []:
        pins[(g, a)] = v
    for it in range(30):
        out = tree()
        err = re.search(r'(?:No versions available for|version conflict among) ([^\s]+)', out)
        if 'BUILD SUCCESS' not in out:
            m = re.findall(r'([\w.\-]+):([\w.\-]+):(?:jar|aar|pom):\[?([\w.\-]+)', out[out.find('[ERROR]'):])
            if not m:
                sys.exit(out[-3000:])
            changed = False
            for g, a, v in m:
                if (g, a) not in pins:
                    pins[(g, a)] = pinned_version(g, a, [v])
                    changed = True
            if not changed:
                sys.exit(out[-3000:])
            write_pins(pins)
            continue
        seen, scope = {}, {}
        for line in out.splitlines():
            m = re.search(r'[+\\]- \(?([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)', line)
            if not m:
                continue
            g, a, t, v, s = m.groups()
            seen.setdefault((g, a), []).append(v)
            for mm in re.findall(r'(?:managed from|conflict with) ([\w.\-]+)', line):
                seen[(g, a)].append(mm)
            if s in ('compile', 'runtime') or scope.get((g, a)) in ('compile', 'runtime'):
                scope[(g, a)] = 'compile'
            elif s != 'provided':
                scope[(g, a)] = scope.get((g, a), s)
            else:
                scope[(g, a)] = 'provided'
        new = {k: pinned_version(k[0], k[1], vs) for k, vs in seen.items()}
        new.update({k: v for k, v in pins.items() if k not in new})
        if new == pins:
            break
        pins = new
        write_pins(pins)
    else:
        sys.exit('not stable')
    lists = {'compile': [], 'test': []}
    for (g, a), v in sorted(pins.items()):
        if (g, a) not in scope or scope[(g, a)] == 'provided' or a == 'kotlin-stdlib-common' or g == 'net.fenriria':
            continue
        pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
        if not os.path.exists(pom):
            subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                            f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
        if not os.path.exists(pom):
            print('no POM served, left out:', g, a, v)
            continue
        ptext = open(pom).read()
        ptext_nodm = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', ptext, flags=re.S)
        packaging = re.search(r'<packaging>(\w+)</packaging>', ptext_nodm)
        t = packaging.group(1) if packaging else 'jar'
        if t == 'pom' or re.search(rf'<artifactId>{re.escape(a)}-(android|jvm)</artifactId>', ptext_nodm):
            continue  # KMP root: its -android/-jvm module carries the classes
        if t not in ('aar', 'jar'):
            t = 'jar'
        lists['test' if scope[(g, a)] == 'test' else 'compile'].append((g, a, v, t))
    for mod, key in (('android-libs', 'compile'), ('android-test-libs', 'test')):
        path = os.path.join(ROOT, mod, 'pom.xml')
        text = open(path).read()
        body = ''.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       + (f'<type>{t}</type>' if t != 'jar' else '')
                       + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
                       for g, a, v, t in lists[key])
        text = re.sub(r'(<!-- GENERATED begin -->\n).*?(\s*<!-- GENERATED end -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), text, flags=re.S)
        open(path, 'w').write(text)
        print(mod, len(lists[key]))


if __name__ == '__main__':
    main()
